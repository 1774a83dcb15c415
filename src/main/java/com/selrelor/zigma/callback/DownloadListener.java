/*
 * Receives the transfer callbacks for one S3 download started by ImageHelper.downloadImage and
 * answers the Flutter result. On completion it reads the file at ImageHelper's local image path
 * and sends its bytes. On error it calls downloadImage again with one fewer retry, reusing the key
 * ImageHelper keeps in static state.
 */
package com.selrelor.zigma.callback;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.utils.BitmapUtils;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

final class DownloadListener implements TransferListener {
    DownloadListener(final MethodChannel.Result result, final int retryCount) {
        this.result = result;
        this.retryCount = retryCount;
    }

    @Override
    public void onError(int id, Exception ex) {
        Logger.logDebug("", "====");
        ex.printStackTrace();
        // With a starting count of 2, failures call again with 1, 0 and then -1, and downloadImage
        // answers -1 with null, so a download is tried retryCount + 1 times.
        ImageHelper.downloadImage(retryCount - 1, ImageHelper.getDownloadKey(), result);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // 512 of 2048 bytes logs 25%; a zero total makes the float division NaN or Infinity, which
        // the int cast turns into 0 or Integer.MAX_VALUE.
        Logger.logDebug("",id + "   bytesCurrent: "+  bytesCurrent + "   bytesTotal: " + bytesTotal + " " +
                (int) (
                        (float)bytesCurrent/(float)bytesTotal * 100) + "%");
    }

    @Override
    public void onStateChanged(int id, TransferState newState) {
        if (TransferState.COMPLETED == newState) {
            Logger.logDebug("", newState.name());
            byte[] rawImage = BitmapUtils.readFileBytes(ImageHelper.getLocalImagePath());
            ChannelResults.sendResult(result, rawImage);
        }
    }

    final MethodChannel.Result result;
    final int retryCount;
}
