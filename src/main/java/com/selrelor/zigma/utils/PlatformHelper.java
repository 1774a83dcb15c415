package com.selrelor.zigma.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.selrelor.zigma.constants.WifiConfigKeys;
import com.selrelor.zigma.wifi.utils.WifiHelper;

import java.util.HashMap;

/**
 * Reads the phone's state for the Flutter side.
 */
public class PlatformHelper {
    private final Context context;

    public PlatformHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The current Wi-Fi: its SSID without quotes, the access point's BSSID (smart config sends it
     * back as wifi_base_ssid) and its band, "2.4G" or "5G".
     */
    public HashMap<String, Object> getWifiInfo() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        HashMap<String, Object> wifi = new HashMap<>();
        wifi.put(WifiConfigKeys.wifiSsid, WifiHelper.currentSsid(wifiManager));
        wifi.put(WifiConfigKeys.wifiBaseSsid, info == null ? null : info.getBSSID());
        wifi.put(WifiConfigKeys.wifiType, info != null && info.getFrequency() > 4900 ? "5G" : "2.4G");
        return wifi;
    }
}
