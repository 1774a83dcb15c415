/*
 * When run, makes the activity the scanner view's result handler so decoded scans reach it.
 */
package com.selrelor.zigma;

/**
 * 注册二维码的扫描监听
 */
class ScanListenerRegistrar implements Runnable {
    final QRScannerActivity activity;

    ScanListenerRegistrar(QRScannerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.scannerView.setResultHandler(activity);
    }
}
