/*
 * Runs a fetch on a pool thread and hands the outcome back through a Handler, so onSuccess or
 * onFailure runs on the Handler's thread. Subclasses supply fetchResult. run() picks the message
 * by comparing the status with ResponseBean.STATUS_SUCCESS, and ResultHandler turns that message
 * back into a callback.
 */
package com.selrelor.zigma.utils.net;

import android.annotation.SuppressLint;
import android.os.Handler;

public abstract class BaseRequestTask<T> implements Runnable {
    protected static final int MSG_SUCCESS = 100;
    protected static final int MSG_FAILURE = 120;
    protected ResponseBean<T> response;
    protected Thread worker;
    protected String message = "";
    protected boolean enabled = true;

    private boolean started = false;

    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the task. The task must
     * therefore be created on a thread that has a Looper, and the callbacks run there.
     */
    @SuppressLint("NewApi")
    private Handler handler = new Handler(new ResultHandler(this));

    public abstract void onSuccess(ResponseBean<T> result);

    public abstract void onFailure(ResponseBean<T> error);

    public abstract ResponseBean<T> fetchResult();

    protected void onStart() {
    }

    public void cancel() {
        if (worker != null) {
            worker.interrupt();
        }
    }

    @Override
    public void run() {
        // Stored so that cancel() can interrupt the pool thread running this task. Before run()
        // starts, cancel() does nothing.
        worker = Thread.currentThread();

        this.response = fetchResult();
        if (response != null && ResponseBean.STATUS_SUCCESS.equals(response.getStatus())) {
            handler.sendMessage(handler.obtainMessage(MSG_SUCCESS, response));
        } else if (response != null) {
            handler.sendMessage(handler.obtainMessage(MSG_FAILURE, response));
        }
    }
}
