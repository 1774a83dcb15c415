/*
 * Opens the camera on its own ZigmaCameraHandlerThread, which it creates when needed. stopCamera
 * stops the preview first, then quits that thread and drops it, so the next startCamera builds a
 * fresh thread.
 */
package com.selrelor.zigma;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.BarcodeScannerView;

/**
 * Opens the camera on the app's own handler thread, which hands it back through
 * setupCameraPreview.
 */
public abstract class ZigmaBarcodeScannerView extends BarcodeScannerView {
    private ZigmaCameraHandlerThread cameraHandlerThread;

    public ZigmaBarcodeScannerView(Context context) {
        super(context);
    }

    public ZigmaBarcodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void startCamera(int cameraId) {
        if (cameraHandlerThread == null) {
            cameraHandlerThread = new ZigmaCameraHandlerThread(this);
        }
        // The thread is reused for every open until stopCamera discards it.
        cameraHandlerThread.openCamera(cameraId);
    }

    @Override
    public void stopCamera() {
        super.stopCamera();
        if (cameraHandlerThread != null) {
            cameraHandlerThread.quit();
            // The field is cleared so a later startCamera does not reuse a thread that has already
            // quit.
            cameraHandlerThread = null;
        }
    }
}
