/*
 * Single-method callback that reports success together with a wifi-connected flag.
 */
package com.selrelor.zigma.wifi_configuration.connect;

public interface WifiStateListener {
    void onSuccess(boolean isWifiConnect);
}
