package com.selrelor.zigma.wifi.utils;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Reads and changes the phone's Wi-Fi connection through WifiManager.
 */
public final class WifiHelper {

    /** The SSID of the current connection without its quotes; null when there is none. */
    public static String currentSsid(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? null : stripQuotes(info.getSSID());
    }

    public static String stripQuotes(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** Connected to ssid and holding an IP address. */
    public static boolean isConnectedTo(WifiManager wifiManager, String ssid) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && ssid != null && ssid.equals(stripQuotes(info.getSSID()))
                && info.getIpAddress() != 0;
    }

    /** Enables the configured network named ssid and reconnects; false when none is configured. */
    public static boolean reconnect(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
        if (networks == null || ssid == null) {
            return false;
        }
        for (WifiConfiguration network : networks) {
            if (ssid.equals(stripQuotes(network.SSID))) {
                wifiManager.enableNetwork(network.networkId, true);
                return wifiManager.reconnect();
            }
        }
        return false;
    }
}
