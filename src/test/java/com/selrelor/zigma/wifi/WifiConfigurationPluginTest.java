/*
 * Drives WifiConfigurationPlugin through its wifi_configuration method channel on a Robolectric
 * FlutterActivity. The shadow WifiManager reports a connection to Home and scan results for Office
 * and Garage. Each call goes through the Dart helper, and the main looper is then idled so that
 * posted replies are delivered. Connection attempts are settled by broadcasts: a network-state
 * change after switching to the new SSID, or a supplicant authentication error. A third test
 * denies location permission and follows the resulting dialog to the app-settings screen.
 */
package com.selrelor.zigma.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import io.flutter.app.FlutterActivity;

import com.selrelor.zigma.Dart;
import com.selrelor.zigma.Dart.Reply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WifiConfigurationPluginTest {
    private FlutterActivity activity;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        // The plugin is registered under this registrar key before any call, so the channel has a
        // handler when call sends to it.
        WifiConfigurationPlugin.registerWith(
                activity.registrarFor("com.selrelor.zigma.wifi_configuration.WifiConfigurationPlugin"));
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectTo("Home");
        shadowOf(wifiManager).setScanResults(Arrays.asList(scanResult("Office"), scanResult("Garage")));
    }

    private void connectTo(String ssid) {
        // Each faked connection also gets the loopback address as its IP, alongside the SSID.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    private static ScanResult scanResult(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        return result;
    }

    /**
     * Idling runs the main-thread work posted by the call. A reply that still waits on a broadcast
     * or a permission result stays empty until the test supplies it.
     */
    private Reply call(String method, Map<String, Object> args) {
        Reply reply = new Dart(activity.getFlutterView()).call("wifi_configuration", method, args);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    @Test
    public void methodsAnswerFromTheWifiState() {
        // Permission is granted up front so the calls reach the WifiManager rather than the
        // permission path exercised in the last test.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        assertEquals(Arrays.asList("Office", "Garage"), call("getWifiList", null).value);
        assertEquals(true, call("isConnectedToWifi", Dart.args("ssid", "Home")).value);
        assertEquals("Home", call("connectedToWifi", null).value);

        Reply connect = call("connectToWifi", Dart.args("ssid", "Office", "password", "office-pass", "packageName", "x"));
        // The connect reply is still pending here. Switching the shadow connection to Office and
        // broadcasting NETWORK_STATE_CHANGED_ACTION is what lets it answer "connected".
        connectTo("Office");
        activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("connected", connect.value);
    }

    @Test
    public void wrongPasswordAnswersNotConnected() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Reply connect = call("connectToWifi", Dart.args("ssid", "Office", "password", "wrong", "packageName", "x"));
        // A DISCONNECTED state carrying ERROR_AUTHENTICATING stands for a wrong password. The
        // Parcelable cast is needed because the enum is both Parcelable and Serializable, which
        // would make the putExtra call ambiguous.
        activity.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.DISCONNECTED)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("notConnected", connect.value);
    }

    @Test
    public void deniedLocationAnswersLocationNotAllowed() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Reply reply = call("getWifiList", Dart.args("packageName", "com.selrelor.zigma"));
        // The permission result is delivered by hand, as the system would deliver it after the
        // request dialog. The dialog that follows has its positive button, button1, clicked.
        activity.onRequestPermissionsResult(Permissions.REQUEST_CODE_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        assertEquals("locationNotAllowed", reply.value);
        // The click is expected to open the details screen of the package passed as packageName in
        // the call's arguments.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.selrelor.zigma", settings.getDataString());
    }
}
