/*
 * Encodes content into a QR bitmap through QrCodeEncoder.encode, compresses it to PNG and then to
 * Base64, and posts a result runnable to the activity's UI thread.
 */
package com.selrelor.zigma.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

class EncodeQrRunnable implements Runnable{
    final QrCodeEncoder encoder;
    final String content;
    final Activity activity;

    EncodeQrRunnable(QrCodeEncoder encoder, String content, Activity activity) {
        this.encoder = encoder;
        this.content = content;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Bitmap qrBitmap = QrCodeEncoder.encode(content);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            String base64QrCode = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            activity.runOnUiThread(new EncodeSuccessRunnable(this));
        } catch (Exception e) {
            activity.runOnUiThread(new EncodeErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
