/*
 * Tracks whether the app is in the foreground using activity lifecycle events, through a singleton
 * registered on the Application. A resume sets resumed and cancels any pending check. A pause
 * posts a ResumeResetTask after 500 ms, which clears resumed only if no activity resumed in
 * between. Moving between the app's own activities therefore does not count as leaving.
 */
package com.selrelor.zigma.groupchat.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks{
    private static String tag = AppForegroundTracker.class.getSimpleName();
    private static AppForegroundTracker instance = new AppForegroundTracker();
    private Handler handler;
    private final int resumeDelayMillis = 500;
    private Runnable pendingRunnable;
    boolean resumed = false;
    boolean paused = true;

    private AppForegroundTracker() {
        // Handler() binds to the current thread's looper and throws if there is none. Because the
        // instance is built when the class loads, the first use must be on a thread with a looper,
        // such as the main thread.
        handler = new Handler();
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        resumed = true;
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }

        handler.postDelayed(pendingRunnable = new ResumeResetTask(this), resumeDelayMillis);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public boolean isResumed() {
        return resumed;
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static AppForegroundTracker getInstance() {
        return instance;
    }

}
