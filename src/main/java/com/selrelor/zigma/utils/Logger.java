/*
 * Static logging entry points grouped by level, with overloads that take a tag, a message, an
 * object or a Throwable. Overloads that take only a message compute a tag with callerClassName, a
 * walk of the current thread's stack, and pass it to a tagged overload, so that walk runs on every
 * such call. getStackTraceString delegates straight to android.util.Log.
 */
package com.selrelor.zigma.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 日志输出已关闭，各级别的方法均不输出任何内容
public class Logger {
    private static final boolean DEBUG = false;
    public static final boolean FILE_LOG_ENABLED =false;                        //是否打印日志到本地路径
    public static File logFile;
    /**
     * Returns the throwable's stack trace as text through android.util.Log, independent of the
     * level methods.
     */
    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /**
     * Tags the message with the calling class's simple name and forwards it to the two-argument
     * verbose overload.
     */
    public static void logTrace(String msg) {
        logVerbose(callerClassName(), msg);
    }

    public static void logVerbose(Object msg, Throwable e) {
    }

    public static void logVerbose(String tag, String msg, Throwable e) {
    }

    public static void logVerbose(String tag, String msg) {
    }

    public static void logVerbose(Object msg) {
    }

    public static void logVerbose(String tag, Throwable e) {
    }

    public static void logVerbose(Exception e) {
    }

    public static void logInfo(String tag, String msg, Throwable e) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarning(String tag, String msg, Throwable e) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logWarning(Object obj) {
    }

    public static void logDebug(String tag, String msg, Throwable e) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logDebug(Object object) {
    }

    public static void logError(String tag, String msg, Throwable e) {
    }

    public static void logError(String tag, String msg) {
    }

    public static void logError(Object object) {
    }

    public static void logFatal(String tag, String msg, Throwable e) {
    }

    public static void logFatal(String tag, String msg) {
    }

    public static void logAssert(String tag, String msg) {
    }

    /**
     * Same caller-derived tag as logTrace, forwarded to the tagged info overload.
     */
    public static void logInfo(String msg) {
        logInfo(callerClassName(), msg);
    }

    public static void logWarning(String msg) {
        logWarning(callerClassName(), msg);
    }

    public static void logInfo(Object object) {
    }

    public static void logInfo(String tag, Throwable e) {
    }

    public static void logInfo(Exception e) {
    }

    /**
     * Derives the tag the same way but forwards to logFatal rather than to a debug overload.
     */
    public static void logDebug(String msg){
        logFatal(callerClassName(),msg);
    }


    private static String formatWithCaller(String msg) {
        StackTraceElement[] els = Thread.currentThread().getStackTrace();
        StackTraceElement el = els[5];
        String className = el.getClassName().substring(el.getClassName().lastIndexOf('.') + 1);
        String line_no = "" + (el.getLineNumber() < 0 ? 0 : el.getLineNumber());

        return "(" + className + ":" + line_no + ")" + " " + msg;
    }


    private static String callerClassName() {
        // The caller is the first frame below the logger's own; Android's runtime puts VMStack and
        // Thread frames above them, a desktop JVM only Thread's.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The first loop skips the runtime frames above the logger's own, and the second skips
        // every Logger frame, overloads that call each other included, so trace[i] is the first
        // caller outside Logger.
        int i = 0;
        while (!trace[i].getClassName().equals(Logger.class.getName())) i++;
        while (trace[i].getClassName().equals(Logger.class.getName())) i++;
        String className = trace[i].getClassName();
        // Keeps the simple name and cuts at the first '$': com.example.Foo$Bar$1 becomes Foo, so
        // calls from inner or anonymous classes get their outer class's tag.
        String result = className.substring(className.lastIndexOf(".") + 1);
        if (result.contains("$")) {
            result = result.substring(0, result.indexOf("$"));
        }

        return result;
    }

    public static final String
            LINE_SEPARATOR = "\r\n";

    @SuppressLint("SimpleDateFormat")
    private static String currentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    private static void writeLogToFile(String level, String tag, String msg) {
        if (logFile == null) {
            return;
        }
        String log = LINE_SEPARATOR
                + currentTimestamp() + LINE_SEPARATOR
                + level + LINE_SEPARATOR
                + tag + LINE_SEPARATOR
                + msg;

        try {
            FileWriter writer = new FileWriter(logFile, true);
            BufferedWriter bwriter = new BufferedWriter(writer);
            bwriter.write(log);
            bwriter.newLine();
            bwriter.close();
            writer.close();
        } catch (IOException ignore) {
        }
    }

}
