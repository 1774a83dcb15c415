/*
 * Puts a fake connected WifiInfo on Robolectric's shadow WifiManager. It then checks the map that
 * PlatformHelper.getWifiInfo builds from it: the SSID, the BSSID and a band label.
 */
package com.selrelor.zigma.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {
    @Test
    public void wifiInfoGivesConnectedSsidAndBssid() {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("a4:5e:60:12:34:56");
        // 5180 MHz is a 5 GHz channel, so the band entry is expected to read "5G".
        shadowOf(info).setFrequency(5180);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        HashMap<String, Object> wifi = new PlatformHelper(app).getWifiInfo();

        assertEquals("Home", wifi.get("wifi_ssid"));
        // The BSSID comes back under the key wifi_base_ssid, not under a bssid key.
        assertEquals("a4:5e:60:12:34:56", wifi.get("wifi_base_ssid"));
        assertEquals("5G", wifi.get("wifi_type"));
    }
}
