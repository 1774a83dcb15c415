/*
 * Callback that receives a coordinate pair, a success payload or an error payload.
 */
package com.selrelor.zigma.callback;

public interface ResultCallback {
    void onCoordinates(double latitude, double longitude);

    void onSuccess(Object results);

    void onError(Object errorResponse);
}
