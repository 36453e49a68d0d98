package com.daldarix.upsdk.rice.libs.common;

import com.daldarix.upsdk.rice.libs.core.executor.ExecutorHolder;

/**
 * 任务执行器
 */
public class TaskRunner {


    /**
     * 交给执行器执行任务，异常被忽略
     **/
    public static void execute(Runnable r) {
        // Failures from the holder or execute are swallowed, so the caller never learns the task
        // did not run.
        try {
            ExecutorHolder.get().execute(r);
        } catch (Exception e) {
        }
    }
}
