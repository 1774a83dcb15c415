package com.selrelor.zigma.wifi.utils;

import android.util.Log;

/**
 * Debug log of the Wi-Fi connection steps.
 */
public final class DebugLog {
    private static final String TAG = "WifiConnect";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
