/*
 * Tracks one attempt to join a chosen SSID through wifi broadcasts and a timeout. connect stores
 * the SSID and schedules ConnectionTimeoutTask after the current timeout. A network-state change
 * showing that SSID connected, or a supplicant COMPLETED or FOUR_WAY_HANDSHAKE state with it
 * connected, cancels the timeout and reports onConnected. An authentication error, or a supplicant
 * broadcast without a state, cancels it and reports onFailed, while other disconnects trigger a
 * reconnect. When the timeout fires, the task retries once and reports whichever result it then
 * finds.
 */
package com.selrelor.zigma.wifi_configuration.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.wifi.utils.DebugLog;
import com.selrelor.zigma.wifi.utils.TaskScheduler;
import com.selrelor.zigma.wifi.utils.WifiHelper;

import java.util.Objects;

/** A receiver to receive broadcasts pertaining to wifi: connection, disconnection etc. */
public final class WifiConnectionReceiver extends BroadcastReceiver {

    /**
     * These fields are package-visible because ConnectionTimeoutTask reads them when it fires.
     */
    final ConnectionListener callback;
    final WifiManager wifiManager;
    private long timeout;
    final TaskScheduler scheduler;
    String ssid;

    /**
     * @param timeoutMillis timeout value in milliseconds.
     */
    public WifiConnectionReceiver(ConnectionListener listener,
                                  WifiManager wifiManager, long timeoutMillis) {
        this.callback = listener;
        this.wifiManager = wifiManager;
        this.timeout = timeoutMillis;
        this.scheduler = new TaskScheduler();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        DebugLog.log("Connection Broadcast action: " + action);
        Logger.logDebug("接收到广播消息:",action);
        // Below KitKat every broadcast is logged and otherwise ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (Objects.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION,action)) {
if (WifiHelper.isConnectedTo(wifiManager, ssid)) {

    scheduler.cancel(timeoutTask);
    callback.onConnected();

}

            } else if (Objects.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION, action)) {

                SupplicantState supplicantState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                // Defaults to -1 when the broadcast carries no error code, which never matches
                // ERROR_AUTHENTICATING, so the disconnect is treated as retryable.
                int supl_error=intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);

                if (supplicantState == null) {
                    scheduler.cancel(timeoutTask);
                    callback.onFailed();

                    return;
                }
                DebugLog.log("Connection Broadcast action: "+supplicantState);
                switch (supplicantState) {
                    case DISCONNECTED:

                        if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                            DebugLog.log("Authentication error...");

                            scheduler.cancel(timeoutTask);
                            callback.onFailed();
                        } else {
                            DebugLog.log("Disconnected. Re-attempting to connect...");
                            WifiHelper.reconnect(wifiManager, ssid);
                        }

                        break;
                    case COMPLETED:
                    // FOUR_WAY_HANDSHAKE is handled like COMPLETED, but success is reported only
                    // once WifiHelper confirms the stored SSID; otherwise the broadcast is
                    // ignored.
                    case FOUR_WAY_HANDSHAKE:
                        if (WifiHelper.isConnectedTo(wifiManager, ssid)) {
                            scheduler.cancel(timeoutTask);
                            callback.onConnected();
                        }
                        break;
                }

            }
        }
    }

    /**
     * Set the timeout.
     *
     * @param timeoutMillis timeout in milliseconds. Note that the timeout is only applied when you
     *                      set a new network using {@link #connect(String)}, calling this function
     *                      on its own after setting a network will have no effect for the
     *                      currently set SSID.
     */
    public void setTimeout(long timeoutMillis) {
        this.timeout = timeoutMillis;
    }

    /** Set the network to connect to and schedule the timeout. */
    public WifiConnectionReceiver connect(String ssid) {
        this.ssid = ssid;
        // The SSID is stored before scheduling, so broadcasts and the timeout task both check the
        // new network.
        scheduler.schedule(timeoutTask, timeout);
        return this;
    }

    /**
     * One task per receiver, created during construction, so the cancel calls in onReceive and in
     * the task itself target the same object that connect scheduled.
     */
    private final Runnable timeoutTask = new ConnectionTimeoutTask(this);
}
