/*
 * Queues work on one lazily created cached thread pool shared across the process, which reuses
 * idle threads and starts new ones as needed.
 */
package com.selrelor.zigma.utils.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static ExecutorService executor; //线程池

    private TaskExecutor() {
    }

    public static void execute(BaseRequestTask task) {
        getExecutor().submit(task);
    }

    /**
     * Synchronised so that concurrent first calls create only one pool.
     */
    private static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public static void execute(Runnable runnable) {
        getExecutor().submit(runnable);
    }

    /**
     * The field is not cleared, so after shutdown every later execute is rejected with
     * RejectedExecutionException.
     */
    public static void shutdown() {
        getExecutor().shutdown();
    }
}
