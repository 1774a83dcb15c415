package com.selrelor.zigma.device.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.selrelor.zigma.wifi.utils.WifiHelper;

/**
 * Picks the SSID that smart config sends to the device.
 */
public class ConfigProvider {
    private final WifiManager wifiManager;

    public ConfigProvider(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The given SSID without quotes, or the connected one when none is given. */
    public String resolve(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return WifiHelper.currentSsid(wifiManager);
        }
        return WifiHelper.stripQuotes(ssid);
    }
}
