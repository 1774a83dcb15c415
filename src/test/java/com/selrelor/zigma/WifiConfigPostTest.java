package com.selrelor.zigma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.selrelor.zigma.wifi.WifiConfigurationPlugin;

import io.flutter.app.FlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import smartconfig.DeviceStandIn;

/** The Wi-Fi plugin's device-configuration POST: its reply and its event on platform_2_flutter. */
@RunWith(RobolectricTestRunner.class)
public class WifiConfigPostTest {
    @Test
    public void postReachesTheDeviceAndItsAnswerComesBackAsReplyAndEvent() throws Exception {
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        // Location permission is granted before the plugin is registered and called.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiConfigurationPlugin.registerWith(
                activity.registrarFor("com.selrelor.zigma.wifi_configuration.WifiConfigurationPlugin"));
        Dart dart = new Dart(activity.getFlutterView());
        // With the Dart helper as the sink, every event the plugin emits lands in dart.events.
        ChannelResults.setEventSink(dart);

        try (DeviceStandIn device = new DeviceStandIn(0)) {
            Map<String, Object> args = new HashMap<>();
            args.put("path", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + device.httpPort() + "/deviceconfig/config");
            args.put("attribute", "{\"Sub_type\":\"plug\",\"User_Account\":\"ann\"}");
            args.put("networkSource", 1);
            Dart.Reply reply = dart.call("wifi_configuration", "postDeviceConfig", args);
            // The answer arrives asynchronously, so the assertions wait for the first event before
            // reading the reply or the events.
            Dart.await(() -> !dart.events.isEmpty());

            String answer = "{\"resultCode\":1,\"Thing_Name\":\"plug_ann\"}";
            assertEquals("{\"Sub_type\":\"plug\",\"User_Account\":\"ann\"}", device.lastConfigBody());
            assertEquals(answer, reply.value);
            assertEquals(Dart.event("wifi_configuration", answer), dart.events.get(0));
        } finally {
            ChannelResults.setEventSink(null);
        }
    }
}
