/*
 * Checks that NetworkChangeReceiver re-enables a Wi-Fi network it was told to disconnect once a
 * disconnected broadcast arrives. It does so only for the first such broadcast, and touches
 * nothing when no disconnect was requested.
 */
package com.selrelor.zigma.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {
    private Application app;
    private WifiManager wifiManager;
    private NetworkChangeReceiver receiver;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        receiver = new NetworkChangeReceiver(wifiManager);
    }

    private Intent disconnected() {
        // A Wi-Fi NetworkInfo in DISCONNECTED state, marked available with subtype 0, sent in the
        // network-state-changed broadcast.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void disconnectedBroadcastEnablesTheNetworkAgain() {
        receiver.disconnectNetwork(7);
        // After disconnectNetwork(7), this broadcast must enable network 7 with true as the second
        // argument.
        receiver.onReceive(app, disconnected());

        assertEquals(Pair.create(7, true), shadowOf(wifiManager).getLastEnabledNetwork());

        // The user then joins another network; its later disconnect is left alone.
        wifiManager.enableNetwork(9, true);
        receiver.onReceive(app, disconnected());
        // Network 9 stays the last enabled, because the first broadcast used up the pending id.
        assertEquals(Pair.create(9, true), shadowOf(wifiManager).getLastEnabledNetwork());
    }

    @Test
    public void disconnectNotAskedForLeavesNetworksAlone() {
        receiver.onReceive(app, disconnected());

        // The shadow has recorded no enableNetwork call at all.
        assertNull(shadowOf(wifiManager).getLastEnabledNetwork());
    }
}
