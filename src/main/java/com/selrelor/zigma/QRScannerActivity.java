/*
 * Shows the camera preview in a ZigmaScannerView and gives two buttons: one picks a picture from
 * the album, the other asks for manual entry. The camera starts in onResume and stops in onPause,
 * and the result listener is registered by a task posted after the start. A picked picture is
 * decoded on a separate thread through decodeQrCode. The camera path returns through handleResult
 * with "qr_content", and manual entry returns "manually_enter".
 */
package com.selrelor.zigma;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selrelor.zigma.groupchat.util.CacheFiles;

/**
 * Scans a QR code with the camera or from a picture in the album, or lets the user enter the code
 * by hand. The result goes back to MainActivity under REQUEST_SCAN_QR.
 */
public class QRScannerActivity extends Activity implements ZigmaScannerView.ResultHandler, View.OnClickListener {
    /**
     * Request code for the album picker. It only needs to differ from other codes this activity
     * uses.
     */
    private static final int REQUEST_ALBUM = 1;
    ZigmaScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        scannerView = findViewById(R.id.qr_scanner_view);
        findViewById(R.id.qr_album).setOnClickListener(this);
        findViewById(R.id.qr_manual).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.startCamera();
        // Registration is posted to run in a later main-thread message, after startCamera has
        // returned.
        new Handler().post(new ScanListenerRegistrar(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera here frees it, and its handler thread, while the screen is not
        // shown.
        scannerView.stopCamera();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_album) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        } else {
            // Any click other than the album button counts as manual entry. It returns RESULT_OK
            // with "manually_enter" set to true and no code.
            setResult(RESULT_OK, new Intent().putExtra("manually_enter", true));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or a missing URI is ignored, and scanning goes on.
        // The URI is turned into a file path before decoding.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            new Thread(new QrDecodeRunnable(this, CacheFiles.getFilePath(this, data.getData()))).start();
        }
    }

    /** The code in the picture at path, or null when there is none. */
    Result decodeQrCode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel. A 1000 by 800 picture needs 800,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (Exception e) {
            // Any exception from decoding, including finding no code, is treated as no result.
            return null;
        }
    }

    @Override
    public void handleResult(Result result) {
        setResult(RESULT_OK, new Intent().putExtra("qr_content", result.getText()));
        finish();
        // Called after finish so the closing animation replaces the default one.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }
}
