/*
 * Links location tracking to weather lookups. requestLocationPermission asks for fine and coarse
 * location through Dexter, after which LocationPermissionListener fills locationManager and
 * registers locationListener. fetchWeather queues a signed request for the given coordinates, and
 * the success and error listeners pass the outcome to callback.
 */
package com.selrelor.zigma.callback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.android.volley.Request;
import com.karumi.dexter.Dexter;

public class LocationService {

    LocationManager locationManager;
    Context context;
    ResultCallback callback;
    LocationListener locationListener = new LocationUpdateListener(this);

    public LocationService(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestLocationPermission(Activity activity) {
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new LocationPermissionListener(this, activity)).check();
    }

    void fetchWeather(double lat, double lon) {
        // The URL and body are null because WeatherRequest builds its own URL from lat and lon.
        WeatherRequestQueue.getInstance(context).addRequest(
                new WeatherRequest<>(Request.Method.GET, null, null, new WeatherSuccessListener(LocationService.this), new WeatherErrorListener(this), lat, lon));
    }
}
