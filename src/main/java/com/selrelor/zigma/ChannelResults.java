package com.selrelor.zigma;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Replies, events and calls to the Dart side. Callers run on worker and MQTT threads too, so every
 * one of them goes out on the main thread.
 */
public final class ChannelResults {
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static EventChannel.EventSink eventSink;
    /** Calls made before the Dart side listens, sent once it does. */
    private static final List<Runnable> deferredCalls = new ArrayList<>();

    public static void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void success(final MethodChannel.Result result, final Object value) {
        if (result == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                result.success(value);
            }
        });
    }

    public static void sendResult(MethodChannel.Result result, Object value) {
        success(result, value);
    }

    public static void reply(MethodChannel.Result result, Object value) {
        success(result, value);
    }

    public static void error(final MethodChannel.Result result, final String code, final String message, final Object details) {
        if (result == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                result.error(code, message, details);
            }
        });
    }

    /** An event on "platform_2_flutter"; dropped while the Dart side is not listening. */
    public static void send(final Map<String, Object> event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventSink != null) {
                    eventSink.success(event);
                }
            }
        });
    }

    /**
     * A call to the Dart side. With waitForDart, a call made before the Dart side listens waits
     * until it does.
     */
    public static void invokeMethod(final MethodChannel channel, final String method, final Object arguments, final boolean waitForDart) {
        final Runnable call = new Runnable() {
            @Override
            public void run() {
                channel.invokeMethod(method, arguments);
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (waitForDart && eventSink == null) {
                    deferredCalls.add(call);
                } else {
                    call.run();
                }
            }
        });
    }

    static void setEventSink(final EventChannel.EventSink sink) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                eventSink = sink;
                if (sink != null) {
                    for (Runnable call : deferredCalls) {
                        call.run();
                    }
                    deferredCalls.clear();
                }
            }
        });
    }
}
