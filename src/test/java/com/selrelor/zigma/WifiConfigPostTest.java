package com.selrelor.zigma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.selrelor.zigma.wifi.WifiConfigurationPlugin;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import smartconfig.DeviceStandIn;

/** The Wi-Fi plugin's device-configuration POST: its reply and its event on platform_2_flutter. */
@RunWith(RobolectricTestRunner.class)
public class WifiConfigPostTest {
    @Test
    public void postReachesTheDeviceAndItsAnswerComesBackAsReplyAndEvent() throws Exception {
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiConfigurationPlugin.registerWith(
                activity.registrarFor("com.selrelor.zigma.wifi_configuration.WifiConfigurationPlugin"));
        final List<Object> events = new ArrayList<>();
        ChannelResults.setEventSink(new EventChannel.EventSink() {
            public void success(Object event) { events.add(event); }
            public void error(String code, String message, Object details) { }
            public void endOfStream() { }
        });
        final List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) { replies.add(value); }
            public void error(String code, String message, Object details) { replies.add(details); }
            public void notImplemented() { }
        };

        try (DeviceStandIn device = new DeviceStandIn(0)) {
            Map<String, Object> args = new HashMap<>();
            args.put("path", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + device.httpPort() + "/deviceconfig/config");
            args.put("attribute", "{\"Sub_type\":\"plug\",\"User_Account\":\"ann\"}");
            args.put("networkSource", 1);
            activity.getFlutterView().callMethod("wifi_configuration", "postDeviceConfig", args, result);
            long deadline = System.currentTimeMillis() + 10000;
            while (events.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            String answer = "{\"resultCode\":1,\"Thing_Name\":\"plug_ann\"}";
            assertEquals("{\"Sub_type\":\"plug\",\"User_Account\":\"ann\"}", device.lastConfigBody());
            assertEquals(answer, replies.get(0));
            Map<String, Object> event = new HashMap<>();
            event.put("type", "wifi_configuration");
            event.put("body", answer);
            assertEquals(event, events.get(0));
        }
    }
}
