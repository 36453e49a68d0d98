// Stand-in for the offer-wall client's background executor.
package com.daldarix.upsdk.rice.libs.core.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return executor;
    }
}
