/*
 * Switches Wi-Fi to a chosen network. disconnectNetwork remembers the network id and drops the
 * current connection. When the next DISCONNECTED broadcast arrives, the receiver enables that
 * network and reconnects. It must be registered for broadcasts carrying a "networkInfo" extra, and
 * disconnectNetwork must come first, or nothing happens.
 */
package com.selrelor.zigma.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkChangeReceiver extends BroadcastReceiver{
    WifiManager wifiManager;
    private int networkId;
    /**
     * Set by disconnectNetwork and cleared by the reconnect it asks for, so later disconnects are
     * left alone.
     */
    private boolean reconnectPending = false;

    public NetworkChangeReceiver(WifiManager wifiManager){
        this.wifiManager = wifiManager;
    }

    public void disconnectNetwork(int networkId){
        this.networkId = networkId;
        reconnectPending = true;
        wifiManager.disconnect();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // "networkInfo" is the extra name Android uses on Wi-Fi network state change broadcasts.
        // An intent without it fails on the next line.
        NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
        NetworkInfo.State state = networkInfo.getState();
        if (state == NetworkInfo.State.DISCONNECTED && reconnectPending){
            reconnectPending = false;
            // Passing true disables the other configured networks, so the reconnect targets only
            // the remembered id.
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        }
    }
}
