package com.selrelor.zigma;

import com.google.zxing.Result;

/**
 * 二维码的开线程解析
 */
class QrDecodeRunnable implements Runnable {
    final QRScannerActivity activity;
    final String content;

    QrDecodeRunnable(QRScannerActivity qrscanneractivity, String s)
    {
        activity = qrscanneractivity;
        content = s;
    }

    public void run()
    {
        // Decoding runs off the UI thread. Both outcomes are posted back because they touch the
        // activity and its views.
        Result result = activity.decodeQrCode(content);
        if(result != null)
            activity.runOnUiThread(new ScanSuccessRunnable(this, result));
        else
            activity.runOnUiThread(new ScanErrorRunnable(this));
    }
}
