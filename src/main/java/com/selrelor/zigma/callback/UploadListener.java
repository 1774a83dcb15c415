/*
 * Receives the callbacks for the upload that ImageHelper.uploadImage starts and answers the
 * Flutter result. Each error calls uploadImage again with one fewer retry, until a negative count
 * makes it send null. Completion sends a map holding the local file's bytes under Image and the S3
 * resource URL for the current key under Image_Url.
 */
package com.selrelor.zigma.callback;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.utils.BitmapUtils;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

final class UploadListener implements TransferListener {
    UploadListener(final MethodChannel.Result result, final int retryCount) {
        this.result = result;
        this.retryCount = retryCount;
    }
    @Override
    public void onError(int id, Exception ex) {
        Logger.logDebug("", "------------");
        ex.printStackTrace();
        ImageHelper.uploadImage(retryCount - 1, result);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        Logger.logDebug("", id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " +
                (int) (
                        (float)bytesCurrent/(float)bytesTotal * 100) + "%");
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED sends a result; other states, such as IN_PROGRESS or WAITING, are only
        // ignored here.
        if (TransferState.COMPLETED == state) {
            Logger.logDebug("", state.name());

            HashMap<String, Object> data = new HashMap<>();
            data.put("Image", BitmapUtils.readFileBytes(ImageHelper.getLocalImagePath()));
            data.put("Image_Url",ImageHelper.getImageUrl());
            ChannelResults.sendResult(result, data);
        }
    }

    final MethodChannel.Result result;
    final int retryCount;
}
