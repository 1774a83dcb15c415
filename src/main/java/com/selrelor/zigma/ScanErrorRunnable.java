package com.selrelor.zigma;

import android.app.Activity;
import android.widget.Toast;

/**
 * 扫描不是有效的二维码的，返回结果
 */
class ScanErrorRunnable implements Runnable {
    final QrDecodeRunnable decodeRunnable;

    ScanErrorRunnable(QrDecodeRunnable decodeRunnable)
    {
        this.decodeRunnable = decodeRunnable;
    }

    public void run()
    {
        Activity activity = decodeRunnable.activity;
        // Unlike the success path, the activity is not finished here.
        Toast.makeText(activity, activity.getString(R.string.robotAddDevice_qr_error), Toast.LENGTH_LONG).show();
    }
}
