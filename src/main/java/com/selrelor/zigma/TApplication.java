package com.selrelor.zigma;

import android.content.Context;

import io.flutter.app.FlutterApplication;

/**
 * The application object, reachable from code that has no Context of its own.
 */
public class TApplication extends FlutterApplication {
    private static TApplication instance;
    private static boolean chatFlag;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static TApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    /** Set while the customer-service chat is open. */
    public static void setChatFlag(boolean flag) {
        chatFlag = flag;
    }
}
