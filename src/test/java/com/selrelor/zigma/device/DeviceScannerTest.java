package com.selrelor.zigma.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.List;

import smartconfig.DeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceScannerTest {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @After
    public void tearDown() {
        System.clearProperty(DeviceScanner.TARGET_PROPERTY);
    }

    @Test
    public void deviceReadsWhatTheScanSendsAndItsAnswerEndsTheScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The phone address checked at the end comes from this shadowed connection info.
        shadowOf(info).setInetAddress(LOOPBACK);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        System.setProperty(DeviceScanner.TARGET_PROPERTY, LOOPBACK.getHostAddress());

        try (DeviceStandIn device = new DeviceStandIn(0)) {
            List<DiscoveredDevice> found =
                    new DeviceScanner("Café Home", "a4:5e:60:12:34:56", "s3cret pass", app).scan(1);

            assertEquals(1, found.size());
            assertTrue(found.get(0).isValid());
            assertEquals(LOOPBACK, found.get(0).getAddress());
            assertEquals("Café Home", device.ssid());
            assertEquals("s3cret pass", device.password());
            assertEquals("a4:5e:60:12:34:56", device.bssid());
            // The scanner sends the address from the Wi-Fi connection info, which here is
            // loopback.
            assertEquals(LOOPBACK.getHostAddress(), device.phoneAddress());
        }
    }
}
