/*
 * Reports an S3 transfer's outcome to a Flutter MethodChannel result: true when the transfer
 * completes, false once the retries are used up. Each error starts a fresh upload through
 * S3Uploader.uploadFileWithResult with retryCount one lower and the same result, so the reply
 * comes from whichever attempt finishes.
 */
package com.selrelor.zigma.utils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import io.flutter.plugin.common.MethodChannel;

final class ResultUploadListener implements TransferListener {
    final MethodChannel.Result result;
    final int retryCount;
    final String localPath;
    final String s3Key;
    final String bucket;

    ResultUploadListener(MethodChannel.Result result, int retryCount, String localPath, String s3Key, String bucket) {
        this.result = result;
        this.retryCount = retryCount;
        this.localPath = localPath;
        this.s3Key = s3Key;
        this.bucket = bucket;
    }

    @Override
    public void onError(int id, Exception ex) {
        Logger.logDebug("上传出错：","------------");
        // Retries continue while retryCount is 0 or more: starting at 0 gives uploads at 0 and -1,
        // two attempts, before false is sent.
        if(retryCount<0){
            result.success(false);
            return;
        }
        ex.printStackTrace();
        S3Uploader.uploadFileWithResult(localPath, s3Key, bucket,result,retryCount-1);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        Logger.logDebug("上传进度：", "ID:" + id + " bytesCurrent: " + bytesCurrent
                + " bytesTotal: " + bytesTotal +" " +(int)( ((float)bytesCurrent/(float)bytesTotal)*100)+"%");
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED answers the result; other states are not answered here.
        if (TransferState.COMPLETED==state){
            Logger.logDebug("上传成功：",state.name());
            result.success(true);
        }

    }
}
