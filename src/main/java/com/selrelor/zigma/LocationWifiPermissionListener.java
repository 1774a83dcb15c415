/*
 * Runs when the location permission check for a Wi-Fi selection ends. If every permission is
 * granted, the result is kept on the activity and the system Wi-Fi list opens under
 * REQUEST_LOCATION_SETTINGS. Otherwise the permission-failed dialog is shown with the same result.
 */
package com.selrelor.zigma;

import android.content.Intent;
import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * Opens the system Wi-Fi list once location may be read. Its return, under
 * REQUEST_LOCATION_SETTINGS, answers the call with the Wi-Fi then chosen.
 */
class LocationWifiPermissionListener implements MultiplePermissionsListener {
    final MainActivity activity;
    final MethodChannel.Result result;

    LocationWifiPermissionListener(MainActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Stored before the settings screen starts, because the answer can only be given in
            // the activity's result callback after the user returns.
            activity.locationResult = result;
            activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), MainActivity.REQUEST_LOCATION_SETTINGS);
        } else {
            activity.showPermissionFailedDialog(result);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
