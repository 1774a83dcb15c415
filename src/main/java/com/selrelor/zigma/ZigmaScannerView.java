/*
 * Decodes camera preview frames one at a time and keeps only the framing rectangle of each. Each
 * frame without a code asks for one more frame. The first decoded code is posted to the main
 * thread for the ResultHandler, and after that no more frames are requested.
 */
package com.selrelor.zigma;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes camera preview frames until one holds a code, then hands the result to the handler on
 * the main thread.
 */
public class ZigmaScannerView extends ZigmaBarcodeScannerView {
    /**
     * Receives the decoded code on the main thread.
     */
    public interface ResultHandler {
        void handleResult(Result result);
    }

    ResultHandler resultHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZigmaScannerView(Context context) {
        super(context);
    }

    public ZigmaScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        data = getRotatedData(data, camera);
        // An odd rotation count means a quarter or three-quarter turn, so width and height swap. A
        // 1280 by 720 preview becomes 720 by 1280.
        if (getRotationCount() % 2 == 1) {
            width = size.height;
            height = size.width;
        }
        Result result = null;
        Rect rect = getFramingRectInPreview(width, height);
        if (rect != null) {
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                        data, width, height, rect.left, rect.top, rect.width(), rect.height(), false))));
            } catch (ReaderException | IllegalArgumentException e) {
                // no code in this frame
            } finally {
                // Resetting after every attempt stops state kept by decodeWithState from carrying
                // over to the next frame.
                reader.reset();
            }
        }
        if (result != null) {
            // Scanning stops here because no further frame is requested.
            new Handler(Looper.getMainLooper()).post(new ScanResultDeliveryRunnable(this, result));
        } else {
            // A one-shot callback delivers just the next frame, so each failed frame re-arms the
            // scan once.
            camera.setOneShotPreviewCallback(this);
        }
    }
}
