/*
 * Posted to the activity's UI thread by EncodeQrRunnable after a QR code is encoded.
 */
package com.selrelor.zigma.utils;

class EncodeSuccessRunnable implements Runnable {
    final EncodeQrRunnable encodeTask;

    EncodeSuccessRunnable(EncodeQrRunnable encodeTask) {
        this.encodeTask = encodeTask;
    }

    @Override
    public void run() {
    }
}
