/*
 * Handles the outcome of the location permission request that LocationService starts. When every
 * requested permission is granted, it registers LocationService's listener for location updates:
 * it writes the LocationManager into the service's shared field, picks a provider and then asks
 * for updates. If permissions are denied or no provider is enabled, nothing is registered and no
 * location callback fires.
 */
package com.selrelor.zigma.callback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class LocationPermissionListener implements MultiplePermissionsListener {
    final LocationService service;
    final Activity activity;
    LocationPermissionListener(LocationService service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            service.locationManager = (LocationManager) service.context.getSystemService(Context.LOCATION_SERVICE);
            if (service.locationManager != null) {
                String provider = null;
                // The network provider is preferred; GPS is used only when the network provider is
                // disabled.
                if (service.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    provider = LocationManager.NETWORK_PROVIDER;
                } else if (service.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    provider = LocationManager.GPS_PROVIDER;
                }
                if (provider == null) {
                    return;
                }
                // Updates are registered only if fine or coarse location is actually granted at
                // this point; if neither is, the method returns without registering.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED &&
                        androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Updates are spaced at least 10,000 ms apart and need a move of at least 100
                // metres.
                service.locationManager.requestLocationUpdates(provider, 10 * 1000, (float)100.0, service.locationListener);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system permission dialog without showing any rationale first.
        token.continuePermissionRequest();
    }
}
