/*
 * A named background thread that starts itself when built; openCamera posts a CameraOpenRunnable
 * to its looper, so the camera opens here rather than on the main thread.
 */
package com.selrelor.zigma;

import android.os.Handler;
import android.os.HandlerThread;

public class ZigmaCameraHandlerThread extends HandlerThread {
    private static final String THREAD_NAME = "ZigmaCameraHandlerThread";
    ZigmaBarcodeScannerView scannerView;

    public ZigmaCameraHandlerThread(ZigmaBarcodeScannerView scannerView)
    {
        super(THREAD_NAME);
        this.scannerView = scannerView;
        // Starting in the constructor gives openCamera a live thread whose looper getLooper can
        // return.
        start();
    }

    public void openCamera(int cameraId)
    {
        (new Handler(getLooper())).post(new CameraOpenRunnable(this, cameraId));
    }

}
