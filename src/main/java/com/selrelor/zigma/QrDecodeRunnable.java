/*
 * Decodes a QR code from the image at path through the activity's decodeQrCode, then posts the
 * outcome to the UI thread: ScanSuccessRunnable for a result, ScanErrorRunnable for null.
 */
package com.selrelor.zigma;

import com.google.zxing.Result;

/**
 * 二维码的开线程解析
 */
class QrDecodeRunnable implements Runnable {
    final QRScannerActivity activity;
    final String path;

    QrDecodeRunnable(QRScannerActivity activity, String path)
    {
        this.activity = activity;
        this.path = path;
    }

    public void run()
    {
        Result result = activity.decodeQrCode(path);
        if(result != null)
            activity.runOnUiThread(new ScanSuccessRunnable(this, result));
        else
            activity.runOnUiThread(new ScanErrorRunnable(this));
    }
}
