/*
 * Answers the Flutter channel's Wi-Fi calls. onMethodCall stores the call in PluginState, then
 * either runs it or asks for fine location. The permission result comes back through
 * onLocationPermissionResult, which runs the stored call or shows a dialog pointing to settings.
 * connectToWifi joins a network through a network request on Android 10 and later, or by adding a
 * WifiConfiguration on earlier versions. In both cases a WifiConnectionReceiver waits, and
 * ConnectionCallback turns its outcome into the reply. postDeviceConfig hands its work to
 * WifiConfigTask on a new thread, and that work can reach the joined network through getNetwork.
 */
package com.selrelor.zigma.wifi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelor.zigma.R;
import com.selrelor.zigma.receiver.NetworkChangeReceiver;
import com.selrelor.zigma.wifi.state.PluginState;
import com.selrelor.zigma.wifi.utils.WifiHelper;
import com.selrelor.zigma.wifi_configuration.connect.WifiConnectionReceiver;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel "wifi_configuration": joins a Wi-Fi network, reads the scan results and the current
 * connection, and posts a configuration to a device over the joined network. Every call first
 * needs the fine location permission.
 */
public class WifiConfigurationPlugin implements MethodChannel.MethodCallHandler {
    static final String CHANNEL = "wifi_configuration";
    /** How long a connectToWifi call waits for the connection before answering notConnected. */
    private static final long CONNECT_TIMEOUT_MS = 30000;

    /**
     * Refreshed on each call from the current permission state.
     */
    static boolean locationPermissionGranted;
    /**
     * Set by registerWith. The static permission callback reaches the plugin through it, and a
     * later registration replaces it.
     */
    private static WifiConfigurationPlugin instance;
    /** The network joined through a network request (Android 10 and later). */
    private static Network wifiNetwork;
    /**
     * The callback of the request currently held, kept so that the next request can release it
     * first.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;

    private final Activity activity;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;

    private WifiConfigurationPlugin(Activity activity) {
        this.activity = activity;
        Context context = activity.getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        instance = new WifiConfigurationPlugin(registrar.activity());
        new MethodChannel(registrar.messenger(), CHANNEL).setMethodCallHandler(instance);
        registrar.addRequestPermissionsResultListener(new PermissionResultListener());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Stored before the permission check so the call can still run once the permission comes
        // back. A newer call overwrites an older one that is still waiting.
        PluginState.call = call;
        PluginState.result = result;
        PluginState.activity = activity;
        locationPermissionGranted = Permissions.hasFineLocationPermission(activity);
        if (locationPermissionGranted) {
            handleCall(call, result);
        } else {
            Permissions.requestPermissions(activity, Permissions.REQUEST_CODE_LOCATION,
                    Permissions.PERMISSION_FINE_LOCATION);
        }
    }

    /** Granted runs the stored call; denied offers the app's settings page. */
    static void onLocationPermissionResult(boolean granted) {
        if (granted) {
            instance.handleCall(PluginState.call, PluginState.result);
        } else {
            instance.showLocationDeniedDialog();
        }
    }

    /** The Wi-Fi network for NETWORK_WIFI, else null: the default route. */
    static Network getNetwork(int networkSource) {
        // Also null for NETWORK_WIFI while a requested network is not available yet.
        return networkSource == PluginState.NETWORK_WIFI ? wifiNetwork : null;
    }

    private void handleCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "connectToWifi":
                connectToWifi(call.argument("ssid"), call.argument("password"), result);
                break;
            case "getWifiList":
                List<String> ssids = new ArrayList<>();
                // SSIDs are listed as the scan reports them; duplicates are not removed.
                for (ScanResult scanResult : wifiManager.getScanResults()) {
                    ssids.add(scanResult.SSID);
                }
                result.success(ssids);
                break;
            case "isConnectedToWifi":
                result.success(WifiHelper.isConnectedTo(wifiManager, call.argument("ssid")));
                break;
            case "connectedToWifi":
                result.success(WifiHelper.currentSsid(wifiManager));
                break;
            case "postDeviceConfig":
                Integer networkSource = call.argument("networkSource");
                // A missing networkSource falls back to the default route. The value is kept in
                // shared state rather than passed to the task.
                PluginState.networkSource = networkSource == null ? PluginState.NETWORK_DEFAULT : networkSource;
                // No reply is sent in this branch.
                new Thread(new WifiConfigTask(this, call.argument("path"),
                        call.argument("attribute"))).start();
                break;
            default:
                result.notImplemented();
        }
    }

    private void connectToWifi(String ssid, String password, MethodChannel.Result result) {
        Context context = activity.getApplicationContext();
        ConnectionCallback callback = new ConnectionCallback(context, result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // callback.switcher stays null on this path, so the finished callback unregisters only
            // the receiver.
            requestWifiNetwork(ssid, password);
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration takes the SSID and the passphrase in double quotes, so MyNet is
            // stored as "MyNet".
            config.SSID = "\"" + ssid + "\"";
            if (TextUtils.isEmpty(password)) {
                // A null or empty password gives an open network.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            // Leaves the current network; NetworkChangeReceiver joins the added one once it has.
            callback.switcher = new NetworkChangeReceiver(wifiManager);
            // Registered before the disconnect, so the state changes that follow reach it.
            context.registerReceiver(callback.switcher, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            // addNetwork returns the new network's id, or -1 when it fails.
            callback.switcher.disconnectNetwork(wifiManager.addNetwork(config));
        }
        // Registered on both paths, with the 30 s limit within which it must answer.
        callback.receiver = new WifiConnectionReceiver(callback, wifiManager, CONNECT_TIMEOUT_MS);
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Registered on the application context, which is the same context ConnectionCallback
        // unregisters from.
        context.registerReceiver(callback.receiver, filter);
        callback.receiver.connect(ssid);
    }

    /** Asks for the network without internet; it stays joined while the request is held. */
    private void requestWifiNetwork(String ssid, String password) {
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        if (!TextUtils.isEmpty(password)) {
            specifier.setWpa2Passphrase(password);
        }
        // Removing the INTERNET capability lets the request match a network that has no internet
        // access.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        // Only one request is held at a time; releasing the previous one also lets its network go.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        // Cleared so that getNetwork gives null until the new network is available.
        wifiNetwork = null;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                wifiNetwork = network;
            }
        };
        // The callback stays registered after the network arrives, so the network stays joined
        // until the next request replaces it.
        connectivityManager.requestNetwork(request, networkCallback);
    }

    private void showLocationDeniedDialog() {
        // Built in code from a plain Dialog: a vertical layout with the message above one settings
        // button.
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(R.string.wifi_location_denied);
        Button settings = new Button(activity);
        settings.setId(android.R.id.button1);
        settings.setText(R.string.wifi_open_settings);
        settings.setOnClickListener(new OpenSettingsClickListener(dialog));
        layout.addView(message);
        layout.addView(settings);
        dialog.setContentView(layout);
        dialog.show();
    }
}
