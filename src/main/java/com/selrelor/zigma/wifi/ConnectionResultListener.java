/*
 * Answers a pending Flutter method-channel call with a connection state name: connected when the
 * enabled flag is true, notConnected otherwise.
 */
package com.selrelor.zigma.wifi;

import com.selrelor.zigma.wifi_configuration.connect.WifiEnabledListener;

import io.flutter.plugin.common.MethodChannel;

final class ConnectionResultListener implements WifiEnabledListener {
    final MethodChannel.Result result;

    ConnectionResultListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        // Any exception raised while replying is printed rather than propagated, so this listener
        // never throws back to its caller.
        try {
            if (isEnabled) {
                result.success(ConnectionState.connected.name());
            } else {
                result.success(ConnectionState.notConnected.name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
