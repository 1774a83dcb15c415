/*
 * Forwards a failed weather request to LocationService's callback, passing the raw network
 * response, which Volley leaves null when no response arrived, such as on a timeout.
 */
package com.selrelor.zigma.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;

class WeatherErrorListener implements Response.ErrorListener {
    final LocationService service;
    WeatherErrorListener(LocationService service) {
        this.service = service;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.logDebug("获取天气结果---error---", GsonUtils.getInstance().toJson(error.networkResponse));
        service.callback.onError(error.networkResponse);
    }
}
