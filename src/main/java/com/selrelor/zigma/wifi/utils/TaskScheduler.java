package com.selrelor.zigma.wifi.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks after a delay on the main thread.
 */
public final class TaskScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
