package com.selrelor.zigma.wifi.state;

import android.app.Activity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Wi-Fi plugin's latest call, kept so that it can run, or be answered, after the location
 * permission request comes back.
 */
public final class PluginState {
    /** The network a device-configuration request goes over. */
    public static final int NETWORK_DEFAULT = 0;
    public static final int NETWORK_WIFI = 1;

    public static MethodCall call;
    public static MethodChannel.Result result;
    public static Activity activity;
    public static int networkSource = NETWORK_DEFAULT;
}
