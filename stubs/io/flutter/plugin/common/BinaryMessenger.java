// Stand-in for the Flutter engine's BinaryMessenger (the Flutter engine is the app's host and is not
// served). Here a messenger is an in-process table of channels by name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    /** A call from Java to the Dart side. */
    void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result callback);
}
