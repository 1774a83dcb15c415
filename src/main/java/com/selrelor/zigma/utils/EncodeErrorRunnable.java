/*
 * Shows a short failure toast on the encoding task's activity; because it touches the UI,
 * EncodeQrRunnable posts it through runOnUiThread.
 */
package com.selrelor.zigma.utils;

import android.widget.Toast;

class EncodeErrorRunnable implements Runnable {
    final EncodeQrRunnable encodeTask;

    EncodeErrorRunnable(EncodeQrRunnable encodeTask) {
        this.encodeTask = encodeTask;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(encodeTask.activity,"生成二维码失败",Toast.LENGTH_SHORT);
        toast.show();
    }
}
