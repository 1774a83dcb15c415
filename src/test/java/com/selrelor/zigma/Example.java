/*
 * Runs a list of method calls given on the command line against the app and prints what happens
 * after each. It starts a WeatherServer and a DeviceStandIn and points the app at them through
 * system properties. It then sets up a phone with every requested permission granted, a connected
 * Wi-Fi and enabled location providers, builds MainActivity and attaches a Dart. Each call is sent
 * with its arguments converted by plain, then a loop starts requested services, advances the main
 * looper and simulates a location fix until a reply comes or 20 s pass; the reply, new events,
 * calls to Dart and started activities are then printed.
 */
package com.selrelor.zigma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import smartconfig.DeviceStandIn;
import weather.WeatherServer;

/**
 * The start: plays the Dart side. Run with
 * mvn -q test -Dtest=Example -Dcalls='[{"channel":"flutter_2_platform","method":"...","args":{...}}]'
 * Whole numbers in args arrive as Integer, {"uint8list":"<base64>"} as byte[].
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        WeatherServer weather = new WeatherServer();
        DeviceStandIn device = new DeviceStandIn(0);
        System.setProperty("zigma.weather.url", weather.url());
        System.setProperty("zigma.smartconfig.target", "127.0.0.1");
        System.setProperty("zigma.device.port", String.valueOf(device.httpPort()));

        // The phone: every permission allowed, on a home Wi-Fi, location on at a fixed place.
        Context app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS is needed for requestedPermissions to be filled in; every one of them is
        // then granted.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeWiFi");
        shadowOf(wifi).setBSSID("a4:12:42:00:00:01");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Playing media is the host's part: every file plays for one second, then completes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dart dart = new Dart(activity.getFlutterView()).listen();
        // A missing calls property parses as an empty list, so nothing is sent. Gson reads every
        // JSON number in these untyped maps as Double, which plain undoes.
        List<Map<String, Object>> calls = new Gson().fromJson(System.getProperty("calls", "[]"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        // One controller per service class, created on its first start and reused, so later
        // intents reach the same service instance with a rising startId.
        Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
        int startId = 0;
        // events and toDart are read positions in dart.events and dart.calls, so each entry is
        // printed once, after the call during which it arrived.
        int events = 0;
        int toDart = 0;
        for (Map<String, Object> call : calls) {
            String channel = call.containsKey("channel") ? (String) call.get("channel") : "flutter_2_platform";
            System.out.println(">> " + channel + " " + call.get("method"));
            Dart.Reply reply = dart.call(channel, (String) call.get("method"), plain(call.get("args")));
            // The same fix is simulated on every pass, so a location listener that the call
            // registers late still receives one.
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(22.54);
            here.setLongitude(114.06);
            // The do-while makes at least one pass even when the reply came back inside dart.call;
            // the loop ends at the first answer or after 20 s.
            long end = System.currentTimeMillis() + 20000;
            do {
                // services the app starts run as Android would run them, also after an at once reply
                for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                    String name = service.getComponent().getClassName();
                    if (!services.containsKey(name)) {
                        services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create());
                    }
                    services.get(name).withIntent(service).startCommand(0, ++startId);
                }
                // the phone's clock runs on, so played files reach their end
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                shadowOf(locations).simulateLocation(here);
                // The real sleep gives worker threads time, since idleFor moves only the looper's
                // clock.
                Thread.sleep(20);
            } while (reply.count == 0 && System.currentTimeMillis() < end);
            System.out.println("<< " + (reply.count == 0 ? "no reply yet" : reply));
            for (; events < dart.events.size(); events++) {
                System.out.println("event " + dart.events.get(events));
            }
            for (; toDart < dart.calls.size(); toDart++) {
                Object[] c = dart.calls.get(toDart);
                System.out.println("call to Dart " + c[0] + " " + c[1] + " " + c[2]);
            }
            // Drains every activity started so far, printing each one once.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("activity started " + started);
            }
        }
        device.close();
        weather.stop();
    }

    /** JSON numbers that are whole become Integer; {"uint8list": base64} becomes byte[]. */
    @SuppressWarnings("unchecked")
    private static Object plain(Object value) {
        // Whole-valued doubles become Integer: 12.0 gives 12, while 1.5 stays Double. A whole
        // value beyond int range is clamped to Integer.MAX_VALUE or MIN_VALUE by the narrowing
        // conversion.
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return ((Double) value).intValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            // Only a map with the single key uint8list and a String value is decoded;
            // {"uint8list": "...", "x": 1} is converted as an ordinary map.
            if (map.size() == 1 && map.get("uint8list") instanceof String) {
                return android.util.Base64.decode((String) map.get("uint8list"), android.util.Base64.DEFAULT);
            }
            java.util.HashMap<String, Object> out = new java.util.HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                out.put(e.getKey(), plain(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            java.util.ArrayList<Object> out = new java.util.ArrayList<>();
            for (Object o : (List<Object>) value) {
                out.add(plain(o));
            }
            return out;
        }
        // Strings, booleans, null and fractional doubles pass through unchanged.
        return value;
    }
}
