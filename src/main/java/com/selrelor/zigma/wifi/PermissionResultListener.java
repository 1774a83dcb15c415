/*
 * Receives Android permission results and, for the location request code, records whether access
 * was granted and passes that to the plugin.
 */
package com.selrelor.zigma.wifi;

import android.content.pm.PackageManager;

import io.flutter.plugin.common.PluginRegistry;

final class PermissionResultListener implements PluginRegistry.RequestPermissionsResultListener {
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes return false so that other registered listeners can handle them.
        if (requestCode == Permissions.REQUEST_CODE_LOCATION) {

            // An empty result array, as when a request is cancelled, leaves the flag unchanged and
            // sends no notification, yet the code is still reported as handled; only the first
            // entry is checked.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    WifiConfigurationPlugin.locationPermissionGranted = true;
                } else {
                    WifiConfigurationPlugin.locationPermissionGranted = false;
                }
                WifiConfigurationPlugin.onLocationPermissionResult(WifiConfigurationPlugin.locationPermissionGranted);
            }
            return true;
        }
        return false;
    }
}
