/*
 * Runs on the UI thread after a successful decode: puts the decoded text into the result intent,
 * sets RESULT_OK, finishes the scanner activity and applies the close animation.
 */
package com.selrelor.zigma;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.Result;

/**
 * 扫描成功后，返回结果
 */
class ScanSuccessRunnable implements Runnable {
    final QrDecodeRunnable decodeRunnable;
    final Result result;

    ScanSuccessRunnable(QrDecodeRunnable decodeRunnable, Result result)
    {
        this.decodeRunnable = decodeRunnable;
        this.result = result;
    }

    public void run()
    {
        Intent intent = new Intent();
        intent.putExtra("qr_content", result.getText());
        // MainActivity reads the text back from the "qr_content" extra when the request code is
        // REQUEST_SCAN_QR.
        decodeRunnable.activity.setResult(Activity.RESULT_OK, intent);
        decodeRunnable.activity.finish();
        // Called right after finish() so this closing animation replaces the default exit
        // transition.
        decodeRunnable.activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }
}
