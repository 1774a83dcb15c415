/*
 * Runs on the camera handler thread's looper, opens the camera with the given id there, then posts
 * a CameraPreviewRunnable to the main looper carrying the opened camera.
 */
package com.selrelor.zigma;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * 打开相机的线程
 */
class CameraOpenRunnable implements Runnable {
    final ZigmaCameraHandlerThread owner;
    final int cameraId;

    CameraOpenRunnable(ZigmaCameraHandlerThread owner, int cameraId)
    {
        this.owner = owner;
        this.cameraId = cameraId;
    }

    public void run()
    {
        final Camera camera = me.dm7.barcodescanner.core.CameraUtils.getCameraInstance(cameraId);
        // Preview setup touches the scanner view, so it is posted to the main looper instead of
        // running on this thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new CameraPreviewRunnable(this, camera));
    }
}
