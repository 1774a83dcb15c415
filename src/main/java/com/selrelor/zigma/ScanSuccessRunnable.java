package com.selrelor.zigma;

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
        // -1 is RESULT_OK. MainActivity reads the text back from the "qr_content" extra when the
        // request code is REQUEST_SCAN_QR.
        decodeRunnable.activity.setResult(-1, intent);
        decodeRunnable.activity.finish();
        decodeRunnable.activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }
}
