package com.selrelor.zigma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrelor.zigma.device.DeviceScanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;

import smartconfig.DeviceStandIn;

/** Smart config from flutter_2_platform's map: discovery, the step events, the registration POST. */
@RunWith(RobolectricTestRunner.class)
public class SmartConfigTest {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    @After
    public void tearDown() {
        // System properties are JVM-wide, so leaving them set would redirect scans in any later
        // test in the same run.
        System.clearProperty(DeviceScanner.TARGET_PROPERTY);
        System.clearProperty("zigma.device.port");
    }

    @Test
    public void smartConfigFromTheChannelFindsTheDeviceThenRegistersIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadowed connection info must be in place before the activity is built, so the app
        // reads this SSID and address.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setInetAddress(LOOPBACK);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Dart dart = new Dart(Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterView()).listen();
        List<Object> events = dart.events;
        HashMap<String, Object> params = Dart.args("wifi_ssid", "Home", "wifi_base_ssid", "a4:5e:60:12:34:56",
                "wifi_password", "s3cret pass", "Region_Info", "eu-west-1", "Identity_Id", "eu-west-1:4f1c",
                "User_Account", "ann@example.com", "Register_Url", "https://register.example.com/things",
                "Language", "en", "Sub_type", "plug");

        try (DeviceStandIn device = new DeviceStandIn(0)) {
            // Both properties must be set before dart.call, because the discovery it starts reads
            // them.
            System.setProperty(DeviceScanner.TARGET_PROPERTY, LOOPBACK.getHostAddress());
            System.setProperty("zigma.device.port", String.valueOf(device.httpPort()));
            dart.call("smart_config_device", params);
            // Polls for at most 30 s until two events have arrived; each round idles the main
            // looper so posted events reach the list. If time runs out, events.get(1) below fails.
            long deadline = System.currentTimeMillis() + 30000;
            while (events.size() < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(Dart.event("smart_config_step", 1), events.get(0));
            assertEquals(Dart.event("smart_config_step", 2), events.get(1));
            // The password reaches the device as given, space included.
            assertEquals("s3cret pass", device.password());
            JsonObject body = JsonParser.parseString(device.lastConfigBody()).getAsJsonObject();
            // Every registration field must pass through to the device unchanged; the key is the
            // assertion message, so a failure names the field.
            for (String key : new String[]{"Region_Info", "Identity_Id", "User_Account", "Register_Url", "Language", "Sub_type"}) {
                assertEquals(key, params.get(key), body.get(key).getAsString());
            }
            // The app adds the time-zone offset itself, and its value depends on where the test
            // runs, so only its presence is checked.
            assertTrue(body.has("offset_hours") && body.has("offset_minutes"));
        }
    }
}
