/*
 * Holds a single Volley queue for weather requests, shared across the process.
 */
package com.selrelor.zigma.callback;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class WeatherRequestQueue {

    private static WeatherRequestQueue instance;
    Context context;
    RequestQueue requestQueue;

    private WeatherRequestQueue(Context context) {
        this.context = context;
        this.requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Synchronized lazy creation keeps one queue; only the first caller's context is stored, and
     * contexts passed later are ignored.
     */
    public static synchronized WeatherRequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherRequestQueue(context);
        }
        return instance;
    }

    public <T> void addRequest(Request<T> request) {
        requestQueue.add(request);
    }
}
