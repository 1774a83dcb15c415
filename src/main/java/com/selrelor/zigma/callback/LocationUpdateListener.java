package com.selrelor.zigma.callback;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Takes the first location fix, reports it and fetches that place's weather; later fixes are not
 * listened to, so one request gets one reply.
 */
class LocationUpdateListener implements LocationListener {
    final LocationService service;

    LocationUpdateListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationChanged(Location location) {
        service.locationManager.removeUpdates(this);
        if (service.callback != null) {
            service.callback.onCoordinates(location.getLatitude(), location.getLongitude());
        }
        service.fetchWeather(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
