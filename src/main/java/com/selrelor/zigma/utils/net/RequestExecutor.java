/*
 * POSTs a map as JSON through HttpRequester and turns the reply into a ResponseBean. The reply's
 * resultCode decides the status first, and then the supplied parser builds the object. Every
 * failure is caught, so the caller always gets a bean back, starting from failure status.
 */
package com.selrelor.zigma.utils.net;

import com.selrelor.zigma.utils.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

class RequestExecutor<T> {
    private void parseResultCode(String json, ResponseBean<T> response) throws JSONException {
        JSONObject object = new JSONObject(json);
        // A missing or non-numeric resultCode reads as -100. The code is stored as the status
        // before the check, so resultCode 0 leaves status "0" and throws, skipping the parser.
        int code = object.optInt("resultCode", -100);
        response.setStatus(String.valueOf(code));
        if (code < 1) {
            throw new JSONException("");
        }
    }

    public interface ResultParser<T> {
        T parse(String json) throws JSONException;
    }

    public ResponseBean<T> request(String path, HashMap<String, Object> attributes, ResultParser<T> parser) {
        return requestJson(path, attributes, parser, false);
    }

    public ResponseBean<T> requestJson(String path, HashMap<String, Object> attributes, ResultParser<T> parser, boolean addTime) {
        // Starts as failure with empty info. An IOException leaves it that way, since that branch
        // records nothing.
        ResponseBean<T> responseBean = ResponseBean.failure();

        try {
            HttpRequester requester = new HttpRequester();
            String body = requester.postMap(path, attributes);
            Logger.logInfo((Object) ("body:" + body));
            Logger.logDebug("获得的结果", body);
            parseResultCode(body, responseBean);

            T result = parser.parse(body);
            responseBean.setObject(result);
            // Any resultCode of 1 or more, e.g. 3, is set to "1" here once the parser succeeds. If
            // the parser throws, the status keeps the raw code string.
            responseBean.setSuccess();
        } catch (IOException ignored) {
        } catch (TimeoutException e) {
            responseBean.setInfo(e.getMessage());
        } catch (Exception e) {
            // Also catches the JSONException from a non-JSON body such as HttpRequester's "request
            // error code 404" text.
            responseBean.setInfo(e.getMessage());
        }

        if (!ResponseBean.STATUS_SUCCESS.equals(responseBean.getStatus())) {
            Logger.logInfo((Object) ("error of path:" + path));
        }
        return responseBean;
    }

}
