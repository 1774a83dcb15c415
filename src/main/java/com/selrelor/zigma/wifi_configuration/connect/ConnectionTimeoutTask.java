package com.selrelor.zigma.wifi_configuration.connect;

import com.selrelor.zigma.wifi.utils.DebugLog;
import com.selrelor.zigma.wifi.utils.WifiHelper;

/** A task that is performed upon connection timeout.
 * It reports the connection result and then cancels itself. */
class ConnectionTimeoutTask implements Runnable {
    final WifiConnectionReceiver receiver;

    ConnectionTimeoutTask(WifiConnectionReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        DebugLog.log("Connection Timed out...");

        // Re-attempt to connect
        WifiHelper.reconnect(receiver.wifiManager, receiver.ssid);

        if (WifiHelper.isConnectedTo(receiver.wifiManager, receiver.ssid))
            receiver.callback.onConnected();
        else
            receiver.callback.onFailed();

        receiver.scheduler.cancel(this);
    }
}
