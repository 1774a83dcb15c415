package com.selrelor.zigma.wifi;

import android.content.Context;

import com.selrelor.zigma.receiver.NetworkChangeReceiver;
import com.selrelor.zigma.wifi_configuration.connect.ConnectionListener;
import com.selrelor.zigma.wifi_configuration.connect.WifiConnectionReceiver;

import io.flutter.plugin.common.MethodChannel;

/**
 * Ends one connectToWifi call: the first outcome unregisters the receivers and answers the call.
 */
final class ConnectionCallback implements ConnectionListener {
    final Context context;
    final MethodChannel.Result result;
    WifiConnectionReceiver receiver;
    /** Set before Android 10, where it switches to the added network. */
    NetworkChangeReceiver switcher;

    ConnectionCallback(Context context, MethodChannel.Result result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void onConnected() {
        finish(true);
    }

    @Override
    public void onFailed() {
        finish(false);
    }

    private void finish(boolean connected) {
        // The receiver reports again on later broadcasts; only the first outcome counts.
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        receiver = null;
        if (switcher != null) {
            context.unregisterReceiver(switcher);
        }
        new ConnectionResultListener(result).onEnabledChanged(connected);
    }
}
