// Stand-in for Flutter's v1 FlutterView. The Dart side is missing, so this view draws nothing: it is
// the activity's in-process BinaryMessenger. The Dart side is played through callMethod and listen;
// what Java sends to Dart goes to the DartSide listener, if one is set.
package io.flutter.view;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterView extends View implements BinaryMessenger {
    /** What the Dart side receives from Java. */
    public interface DartSide {
        void onMethodCall(String channel, String method, Object arguments, MethodChannel.Result callback);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    private DartSide dartSide;

    public FlutterView(Context context) {
        super(context);
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        streamHandlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result callback) {
        if (dartSide != null) {
            dartSide.onMethodCall(channel, method, arguments, callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    public void setDartSide(DartSide dartSide) {
        this.dartSide = dartSide;
    }

    public boolean hasChannel(String channel) {
        return handlers.containsKey(channel) || streamHandlers.containsKey(channel);
    }

    /** A call from the Dart side on a method channel. */
    public void callMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** The Dart side starts listening on an event channel. */
    public void listen(String channel, Object arguments, EventChannel.EventSink sink) {
        streamHandlers.get(channel).onListen(arguments, sink);
    }
}
