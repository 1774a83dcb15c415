/*
 * Volley request that fetches the current weather for a latitude and longitude. getUrl builds the
 * query from the stored coordinates, and getHeaders signs that same URL with an HMAC-SHA1
 * authorization header. parseNetworkResponse hands the decoded body string to the success listener
 * as T. parseWeatherResponse maps response JSON into a WeatherBean.
 */
package com.selrelor.zigma.callback;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonSyntaxException;
import com.selrelor.zigma.model.WeatherBean;
import com.selrelor.zigma.http.Request;
import com.selrelor.zigma.http.RequestContext;
import com.selrelor.zigma.http.RequestException;
import com.selrelor.zigma.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WeatherRequest<T> extends JsonRequest<T> {
    private double latitude;
    private double longitude;

    final String consumerKey = "";
    final String consumerSecret = "";
    final String accessToken = "";
    // The zigma.weather.url setting points the request at another server, such as a local stand-in.
    final String weatherUrl = System.getProperty("zigma.weather.url", "https://weather-ydn-yql.media.yahoo.com/forecastrss");

    public WeatherRequest(int method, String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener, double lat, double lon) {
        super(method, url, requestBody, listener, errorListener);
        this.latitude = lat;
        this.longitude = lon;
    }

    /**
     * A missing condition gives code 0, temperature 0 and empty text, and a missing atmosphere
     * gives humidity 0. An atmosphere without humidity gives NaN, since optDouble has no fallback
     * here. A missing current_observation or invalid JSON is printed and returns null.
     */
    private T parseWeatherResponse(String jsonStr) {
        Logger.logInfo("look------weather s", jsonStr);
        try {
            JSONObject data = new JSONObject(jsonStr);
            JSONObject current_observation = data.getJSONObject("current_observation");
            JSONObject condition = current_observation.optJSONObject("condition");
            double temperature = condition != null ? condition.optDouble("temperature", 0) : 0;
            int code = condition != null ? condition.optInt("code", 0) : 0;
            String text = condition != null ? condition.optString("text", "") : "";
            JSONObject atmosphere = current_observation.optJSONObject("atmosphere");
            double humidity = atmosphere != null ? atmosphere.optDouble("humidity") : 0;

            return (T)new WeatherBean().setCode(code).setTemperature(temperature).setText(text).setHumidity(humidity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getUrl() {
        // Overrides the constructor's url, so the address comes from weatherUrl and the
        // coordinates; lat 31.2 and lon 121.5 append ?lat=31.2&lon=121.5&u=c&format=json, asking
        // for Celsius and JSON.
        return weatherUrl + "?lat=" + latitude + "&lon=" + longitude + "&u=c&format=json";
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String (response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            Logger.logDebug("天气请求结果：", jsonString);
            // The body is returned as a raw String cast to T, so listeners receive text rather
            // than a parsed object; the cache entry follows the response's cache headers.
            return Response.success((T) jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        RequestContext context = new RequestContext(null, consumerKey, consumerSecret, null);
        context.setAttribute("oauth_signature_method", "HMAC-SHA1");
        Request request = new Request(context);
        try {
            // The signature is computed over getUrl(), so it covers the coordinate query; any
            // signing failure becomes an AuthFailureError, which Volley reports to the error
            // listener.
            String sign = request.newRequest("GET", getUrl(), null).getAuthorizationHeader((String) null);
            headers.put("Authorization", sign);
        } catch (RequestException | IOException | URISyntaxException e) {
            throw new AuthFailureError(e.getMessage());
        }

        headers.put("", "");
        headers.put("Content-Type", "application/json");
        Logger.logDebug("天气请求参数：", headers.keySet().toString());
        return headers;
    }
}
