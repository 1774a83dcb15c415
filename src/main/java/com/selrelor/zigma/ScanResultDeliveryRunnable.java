/*
 * Hands one decoded result to the view's handler. The handler is cleared and the preview stopped
 * before the call, so a second delivery before ScanListenerRegistrar runs again finds null and is
 * dropped.
 */
package com.selrelor.zigma;

import com.google.zxing.Result;

/**
 * 把相机扫描的结果，交给结果回调处理
 */
class ScanResultDeliveryRunnable implements Runnable {
    final ZigmaScannerView view;
    final Result result;

    ScanResultDeliveryRunnable(ZigmaScannerView view, Result result)
    {
        this.view = view;
        this.result = result;
    }

    public void run()
    {
        ZigmaScannerView.ResultHandler handler = view.resultHandler;
        view.resultHandler = null;
        view.stopCameraPreview();
        if (handler != null) {
            handler.handleResult(result);
        }
    }
}
