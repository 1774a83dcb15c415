/*
 * Runs on the main thread after CameraOpenRunnable has opened the camera, wrapping it with its
 * camera id and handing it to the owning thread's scannerView to start the preview.
 */
package com.selrelor.zigma;

import android.hardware.Camera;

/**
 * 打开相机，申请相机后的回调
 */
class CameraPreviewRunnable implements Runnable {
    final CameraOpenRunnable openRunnable;
    final Camera camera;

    CameraPreviewRunnable(CameraOpenRunnable openRunnable, Camera camera)
    {
        this.openRunnable = openRunnable;
        this.camera = camera;
    }

    public void run()
    {
        openRunnable.owner.scannerView.setupCameraPreview(
                me.dm7.barcodescanner.core.CameraWrapper.getWrapper(camera, openRunnable.cameraId));
    }
}
