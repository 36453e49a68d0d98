// Stand-in for the offer-wall client's network failure.
package com.daldarix.upsdk.rice.os.offerwall;

import java.util.Arrays;

public class NetworkException extends Exception {
    public NetworkException(String label, Object... args) {
        super(label + " " + Arrays.toString(args));
    }
}
