/*
 * Tests MainActivity's channel methods under Robolectric, with a Dart object playing the Dart
 * side. Before each test, start() points S3 storage at a fresh temporary folder, clears the
 * ChannelResults event sink, grants every requested permission, connects a Wi-Fi named Home and
 * turns GPS on; it then builds the activity and subscribes a Dart. After each test, signOut sends
 * logout2. Tests send calls and wait with await, which idles the main looper until a reply comes.
 * When the app opens another screen, started() takes its intent and returnFrom feeds a result
 * back, which lets the pending reply complete.
 */
package com.selrelor.zigma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.selrelor.zigma.activity.AlexaAuthActivity;
import com.selrelor.zigma.utils.QrCodeEncoder;
import com.selrelor.zigma.utils.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * A new folder per test, deleted afterwards, so files uploaded in one test are not seen by
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private Dart dart;

    @Before
    public void start() throws Exception {
        // The upload tests read replies back with Paths.get(URI.create(url)), which accepts only
        // file URIs, so the URLs the app returns have to be file URIs.
        System.setProperty("aws.s3.dir", tmp.newFolder("s3").getPath());
        // Done before the activity is built, so no sink from an earlier test remains in
        // ChannelResults.
        ChannelResults.setEventSink(null);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests; the denial test revokes one of them
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf(wifi).setBSSID("a4:12:42:00:00:01");
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        gps(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new Dart(activity.getFlutterView()).listen();
    }

    @After
    public void signOut() {
        // The reply is neither awaited nor checked.
        dart.call("logout2", null);
    }

    private void gps(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms, idling the main looper each time, and fails with "no reply" after 20 s. A
     * not-implemented reply has no errorCode and so passes, returning null. Tests that expect an
     * error wait with Dart.await instead and read errorCode themselves.
     */
    private static Object await(Dart.Reply reply) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; reply.count == 0; Thread.sleep(10)) {
            assertTrue("no reply", System.currentTimeMillis() < end);
            idle();
        }
        assertEquals(reply.toString(), null, reply.errorCode);
        return reply.value;
    }

    /**
     * With no keysAndValues the call gets an empty map, not the null arguments that
     * dart.call(method, null) sends elsewhere.
     */
    private Object call(String method, Object... keysAndValues) throws InterruptedException {
        return await(dart.call(method, Dart.args(keysAndValues)));
    }

    private Intent started() {
        // Each read removes the intent from the shadow's queue, so successive started() calls
        // return activities in the order they were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    private void returnFrom(Intent started, int resultCode, Intent data) {
        // Delivers the result to the activity as onActivityResult would; idle then runs the
        // main-thread work that follows, such as answering the pending reply.
        shadowOf(activity).receiveResult(started, resultCode, data);
        idle();
    }

    @Test
    public void startRegistersTheChannelsAndForwardsLaunchExtrasOnceDartListens() {
        // start() already built an activity and subscribed a Dart, so the sink is cleared again
        // before this one is launched with a msg_id extra.
        ChannelResults.setEventSink(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("msg_id", "42")).setup();
        MainActivity launched = controller.get();
        for (String channel : new String[]{"flutter_2_platform", "platform_2_flutter", "com.selrelor.zigma/tim",
                "com.selrelor.zigma/push", "wifi_configuration"}) {
            assertTrue(channel, launched.getFlutterView().hasChannel(channel));
        }
        // Created without listen(), so the launch extras must not reach it yet.
        Dart late = new Dart(launched.getFlutterView());
        idle();
        assertTrue(late.calls.isEmpty());

        late.listen();
        idle();
        // Once subscribed, the held extras arrive as the first call to Dart, serialized as a JSON
        // string.
        assertEquals("push_message_data", late.calls.get(0)[1]);
        assertEquals("{\"msg_id\":\"42\"}", late.calls.get(0)[2]);

        // a warm start from a notification: onNewIntent
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("msg_id", "43"));
        idle();
        // The warm start appends a second call rather than replacing the first.
        assertEquals("{\"msg_id\":\"43\"}", late.calls.get(1)[2]);
    }

    @Test
    public void lambdaByNameAndThingDescriptionAndShadow() throws Exception {
        // before sign-in the call fails, and the session is still built once signed in
        Dart.Reply early = dart.call("describe_thing", Dart.args("thing_name", "lamp-7"));
        // Dart.await is used here because the local await would fail the test on the expected
        // error.
        Dart.await(() -> early.count > 0);
        assertNotNull(early.errorCode);
        dart.signIn();
        // The function is invoked only after signIn, on the same activity whose earlier
        // describe_thing call failed.
        Dart.Reply signed = dart.call("invoke_in_background", Dart.args("Lambda_Function_Name", "WeBack_Get_User_Sig",
                "Lambda_Function_Param", "{\"Identifier\":\"Zigma_ann\"}"));
        String sig = (String) await(signed);
        // The answer must be delivered on the main looper's thread.
        assertTrue(signed.onMainThread);
        // Accepts only {"Sig":"..."} with one or more word characters as the value.
        assertTrue(sig, sig.matches("\\{\"Sig\":\"\\w+\"}"));

        // A second AWS IoT MQTT client acting as the thing lamp-7; its connection status callback
        // is ignored.
        AWSIotMqttManager lamp = new AWSIotMqttManager("lamp-7", "iot.example");
        lamp.connect(null, (status, e) -> { });
        try {
            // Publishing a reported state to the thing's shadow update topic gives
            // get_thing_shadow something to return.
            lamp.publishString("{\"state\":{\"reported\":{\"on\":true}}}", "$aws/things/lamp-7/shadow/update", AWSIotMqttQos.QOS0);
            String shadow = (String) call("get_thing_shadow", "thing_name", "lamp-7");
            assertTrue(shadow, shadow.contains("\"reported\":{\"on\":true}"));
            assertTrue(((String) call("describe_thing", "thing_name", "lamp-7")).contains("\"thingName\":\"lamp-7\""));
            Dart.Reply unknown = dart.call("describe_thing", Dart.args("thing_name", "never-seen"));
            Dart.await(() -> unknown.count > 0);
            // The error text names the unknown thing.
            assertTrue(unknown.errorCode, unknown.errorCode.contains("never-seen cannot be found"));
        } finally {
            lamp.disconnect();
        }
    }

    @Test
    public void cloudSessionSubscribesPublishesAndLogsOut() throws Exception {
        dart.signIn();
        AWSIotMqttManager lamp = new AWSIotMqttManager("lamp-1", "iot.example");
        lamp.connect(null, (status, e) -> { });
        // The subscription callback runs on another thread while the test thread reads the list,
        // so a copy-on-write list is used.
        List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        lamp.subscribeToTopic("home/lamp-1/set", AWSIotMqttQos.QOS0, (topic, data) -> heard.add(new String(data)));
        try {
            // The + wildcard matches one topic level, so home/lamp-1/state reaches Dart as the
            // event {type=home/lamp-1/state, body=on}.
            call("subscribe_topic", "type", "home/+/state", "mqtt_qos", 1);
            lamp.publishString("on", "home/lamp-1/state", AWSIotMqttQos.QOS0);
            call("publish_message", "type", "home/lamp-1/set", "body", "off", "mqtt_qos", 0);
            Dart.await(() -> !heard.isEmpty() && dart.events.contains(Dart.event("home/lamp-1/state", "on")));
            // Connecting emitted mqtt_connect_states with body 1 at some point before this check.
            assertTrue(dart.events.contains(Dart.event("mqtt_connect_states", 1)));
            assertEquals("off", heard.get(0));

            // After unsubscribing the wildcard, subscribing to home/marker and reconnecting, only
            // the marker topic should reach Dart.
            call("unsubscribe_topic2", "type", "home/+/state");
            call("subscribe_topic", "type", "home/marker", "mqtt_qos", 0);
            call("disconnect_mqtt");
            call("reconnect_mqtt");
            lamp.publishString("off", "home/lamp-1/state", AWSIotMqttQos.QOS0);
            lamp.publishString("x", "home/marker", AWSIotMqttQos.QOS0);
            // Waiting for x, which is published after off, gives the earlier message time to
            // arrive before its absence is checked.
            Dart.await(() -> dart.events.contains(Dart.event("home/marker", "x")));
            assertFalse(dart.events.contains(Dart.event("home/lamp-1/state", "off")));
            assertEquals(true, call("logout2"));

            // Kept topics are replayed for the next session; cleared ones are not.
            dart.signIn();
            // Topics kept at a logout2 without clear_subscribed_topics are subscribed again, so y
            // arrives without a new subscribe_topic.
            assertEquals(true, call("resubscribe_topics"));
            lamp.publishString("y", "home/marker", AWSIotMqttQos.QOS0);
            Dart.await(() -> dart.events.contains(Dart.event("home/marker", "y")));
            // With clear_subscribed_topics true, resubscribe_topics has nothing to replay:
            // home/other, subscribed fresh, arrives, while z on home/marker does not.
            call("logout2", "clear_subscribed_topics", true);
            dart.signIn();
            call("resubscribe_topics");
            call("subscribe_topic", "type", "home/other", "mqtt_qos", 0);
            lamp.publishString("z", "home/marker", AWSIotMqttQos.QOS0);
            lamp.publishString("o", "home/other", AWSIotMqttQos.QOS0);
            Dart.await(() -> dart.events.contains(Dart.event("home/other", "o")));
            assertFalse(dart.events.contains(Dart.event("home/marker", "z")));
        } finally {
            lamp.disconnect();
        }
    }

    @Test
    public void uploadTextAndDataReplyTheirUrls() throws Exception {
        dart.signIn();
        // Map_Data carries Base64 bytes; the app stores them as map.png under the key and replies
        // with that file's URL.
        String withMap = (String) call("upload_text", "Bucket", "maps", "Key", "robot-1/42", "text", Dart.args("area", 12),
                "Map_Data", android.util.Base64.encodeToString(new byte[]{1, 2, 3}, android.util.Base64.DEFAULT));
        assertTrue(withMap, withMap.endsWith("robot-1/42/map.png"));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(Paths.get(URI.create(withMap))));

        // Without Map_Data, the reply points at the text itself, serialized as JSON: {"area":12}.
        String textOnly = (String) call("upload_text", "Bucket", "maps", "Key", "robot-1/43", "text", Dart.args("area", 12));
        assertEquals("{\"area\":12}", new String(Files.readAllBytes(Paths.get(URI.create(textOnly)))));

        // Data is sent as a byte[] and stored as is.
        String data = (String) call("upload_data", "Bucket", "maps", "Key", "raw.bin", "Data", new byte[]{9, 8});
        assertArrayEquals(new byte[]{9, 8}, Files.readAllBytes(Paths.get(URI.create(data))));
    }

    @Test
    public void avatarIsDownloadedThenPickedCroppedAndUploaded() throws Exception {
        dart.signIn();
        // The avatar path is uploaded first, so download_image can return its one byte and the
        // cropped picture later replaces that same object.
        String url = (String) call("upload_data", "Bucket", "bucket-1", "Key", "avatars/ann.png", "Data", new byte[]{7});
        assertArrayEquals(new byte[]{7}, (byte[]) call("download_image", "s3_bucket_img_path", "avatars/ann.png"));

        Dart.Reply picked = dart.call("pick_image", null);
        idle();
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // -1 is RESULT_OK; the picked image URI leads the app to start the crop screen next.
        returnFrom(pick, -1, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = started();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xFF3366CC);
        // The crop output file is written before the crop result returns, since the app reads the
        // cropped picture from that path.
        try (FileOutputStream out = new FileOutputStream(StoragePaths.getInstance().getCropOutputPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        returnFrom(crop, -1, null);
        // The reply names the same URL as the earlier upload, and Image holds the bytes now stored
        // there.
        Map<?, ?> avatar = (Map<?, ?>) await(picked);
        assertEquals(url, avatar.get("Image_Url"));
        byte[] uploaded = Files.readAllBytes(Paths.get(URI.create(url)));
        assertArrayEquals(uploaded, (byte[]) avatar.get("Image"));
        // The 480-pixel crop comes back 140 pixels wide, so the app scales it before uploading.
        assertEquals(140, android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());

        Dart.Reply captured = dart.call("capture_image", null);
        idle();
        Intent camera = started();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());

        // Backing out of the camera or the album gives null.
        returnFrom(camera, 0, null);
        // 0 is RESULT_CANCELED.
        assertNull(await(captured));
        Dart.Reply again = dart.call("pick_image", null);
        idle();
        returnFrom(started(), 0, null);
        assertNull(await(again));
        // an avatar that was never uploaded
        assertNull(call("download_image", "s3_bucket_img_path", "avatars/bob.png"));
    }

    @Test
    public void qrScanRepliesTheScannedContentAndAlbumPicturesDecode() throws Exception {
        Dart.Reply scan = dart.call("zigma_qr_scan", null);
        idle();
        Intent scanner = started();
        assertEquals(QRScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // A RESULT_OK with qr_content comes back as a map whose manually_enter is false.
        returnFrom(scanner, -1, new Intent().putExtra("qr_content", "ZIGMA:robot-9"));
        Map<?, ?> reply = (Map<?, ?>) await(scan);
        assertEquals("ZIGMA:robot-9", reply.get("qr_content"));
        assertEquals(false, reply.get("manually_enter"));
        // Backing out of the scanner gives null.
        Dart.Reply left = dart.call("zigma_qr_scan", null);
        idle();
        returnFrom(started(), 0, null);
        assertNull(await(left));

        // QrDecodeRunnable is run directly on the test thread; idle then runs any main-thread work
        // before the result intent is checked.
        QRScannerActivity qr = Robolectric.buildActivity(QRScannerActivity.class).create().get();
        File picture = tmp.newFile("qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The encoded picture is written as PNG so that the runnable can decode it from a file
            // path.
            QrCodeEncoder.encode("ZIGMA:robot-10").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new QrDecodeRunnable(qr, picture.getPath()).run();
        idle();
        assertEquals("ZIGMA:robot-10", shadowOf(qr).getResultIntent().getStringExtra("qr_content"));
        assertTrue(qr.isFinishing());

        QRScannerActivity blank = Robolectric.buildActivity(QRScannerActivity.class).create().get();
        // An empty file holds no code, so the runnable shows the qr_error toast and leaves the
        // activity open.
        new QrDecodeRunnable(blank, tmp.newFile("empty.png").getPath()).run();
        idle();
        assertEquals(app.getString(R.string.robotAddDevice_qr_error), ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());
    }

    @Test
    public void currentWifiWithGpsOffGoesThroughTheGpsDialogAndSettings() throws Exception {
        // The BSSID comes back under wifi_base_ssid.
        Map<?, ?> wifi = (Map<?, ?>) call("get_current_wifi");
        assertEquals("Home", wifi.get("wifi_ssid"));
        assertEquals("a4:12:42:00:00:01", wifi.get("wifi_base_ssid"));

        // With GPS off, the call waits behind a dialog whose positive button opens location
        // settings; GPS is turned back on before returning so the pending call can finish.
        gps(false);
        Dart.Reply pending = dart.call("get_current_wifi", null);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent settings = started();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        gps(true);
        returnFrom(settings, 0, null);
        assertEquals("Home", ((Map<?, ?>) await(pending)).get("wifi_ssid"));

        // select_wifi opens the Wi-Fi settings and replies with the current network once that
        // screen returns, even with result 0.
        Dart.Reply selected = dart.call("select_wifi", null);
        idle();
        Intent list = started();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, list.getAction());
        returnFrom(list, 0, null);
        assertEquals("Home", ((Map<?, ?>) await(selected)).get("wifi_ssid"));
    }

    @Test
    public void deniedLocationShowsThePermissionDialogWhoseButtonOpensAppSettings() {
        // Only fine location is revoked; the other permissions stay granted from start().
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        dart.call("get_current_wifi", null);
        idle();
        // Dexter asks through its own screen; the user refuses there.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(dexter);
        // The Dexter screen is built from the captured intent, and its permission callback reports
        // the denial.
        com.karumi.dexter.DexterActivity screen = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, dexter).setup().get();
        screen.onRequestPermissionsResult(42, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permission_message_permission_failed), shadowOf(dialog).getMessage().toString());
        // The positive button opens this app's details page through a package: URI.
        Button settings = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        settings.performClick();
        Intent details = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getData().toString());
    }

    @Test
    public void weatherIsFetchedForTheFirstLocationFix() throws Exception {
        WeatherServer server = new WeatherServer();
        // Set for this test only and cleared in finally, so other tests do not see this server's
        // URL.
        System.setProperty("zigma.weather.url", server.url());
        try {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            Dart.Reply weather = dart.call("request_weather", null);
            idle();
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(40);
            here.setLongitude(0);
            // The fix at latitude 40, longitude 0 triggers the weather request; the reply carries
            // the server's JSON with temperature 10 and text Rain.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            String json = (String) await(weather);
            assertTrue(json, json.contains("\"temperature\":10") && json.contains("\"text\":\"Rain\""));
        } finally {
            System.clearProperty("zigma.weather.url");
            server.stop();
        }
    }

    @Test
    public void alexaLinksOpenTheAppOrTheLoginPageWhoseRedirectComesBack() throws Exception {
        // No installed app handles alexa_app_URL yet, so the fallback URL opens in
        // AlexaAuthActivity.
        Dart.Reply linked = dart.call("open_alexa_universal_links", Dart.args("alexa_app_URL", "https://alexa.example/link",
                "alexa_LWA_fallback_URL", "https://lwa.example/auth?redirect_uri=https%3A%2F%2Fzigma.example%2Fdone"));
        idle();
        Intent login = started();
        assertEquals(AlexaAuthActivity.class.getName(), login.getComponent().getClassName());
        // The page the login redirects to is handed back under Webpage_URL.
        returnFrom(login, -1, new Intent().putExtra("Webpage_URL", "https://zigma.example/done?code=7"));
        assertEquals("https://zigma.example/done?code=7", ((Map<?, ?>) await(linked)).get("Webpage_URL"));

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://alexa.example/link"));
        ActivityInfo alexa = new ActivityInfo();
        alexa.packageName = "com.amazon.dee.app";
        alexa.name = "Link";
        // Registering an activity with an https VIEW filter makes the app URL resolve, so the app
        // starts a VIEW intent for it instead of the login screen.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(alexa.packageName, alexa.name));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(alexa.packageName, alexa.name),
                new android.content.IntentFilter(Intent.ACTION_VIEW) {{ addDataScheme("https"); addCategory(Intent.CATEGORY_DEFAULT); }});
        call("open_alexa_universal_links", "alexa_app_URL", view.getDataString(), "alexa_LWA_fallback_URL", "https://lwa.example/auth");
        // This local app shadows the Context field for the rest of the method.
        Intent app = started();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals(view.getData(), app.getData());
    }

    @Test
    public void settingsPagesOpenForThisApp() throws Exception {
        call("manual_set_app_permission");
        Intent details = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details URI's scheme-specific part is the package name.
        assertEquals(app.getPackageName(), details.getData().getSchemeSpecificPart());

        call("notification_setting_page");
        Intent notifications = started();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        // Checked without waiting, so the not-implemented answer must arrive within dart.call
        // itself.
        Dart.Reply reply = dart.call("no_such_method", null);
        assertTrue(reply.notImplemented);
        assertNull(reply.value);
    }
}
