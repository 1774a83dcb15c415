/*
 * Logs a successful weather response, the body string from WeatherRequest, as JSON and passes it
 * to LocationService's callback, skipping the call when no callback is set.
 */
package com.selrelor.zigma.callback;

import com.android.volley.Response;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;

class WeatherSuccessListener implements Response.Listener {
    final LocationService service;

    WeatherSuccessListener(LocationService service) {
        this.service = service;
    }
    @Override
    public void onResponse(Object o) {
        Logger.logDebug("获取天气结果-----------：", GsonUtils.getInstance().toJson(o));
        if (service.callback != null) {
            service.callback.onSuccess(o);
        }
    }
}
