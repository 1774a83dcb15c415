/*
 * Single-method callback that receives a boolean enabled flag whenever it is notified.
 */
package com.selrelor.zigma.wifi_configuration.connect;

public interface WifiEnabledListener {
    void onEnabledChanged(boolean isEnabled);
}
