/*
 * Writes to the Android log. debug and error fill the format with String.format first, and
 * logError passes the throwable so that its stack trace is logged too.
 */
package com.selrelor.zigma.mp3encode.util;

import android.util.Log;

public class ErrorLogger {

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void logError(Throwable e, String tag, String message) {
        Log.e(tag, message, e);
    }
}
