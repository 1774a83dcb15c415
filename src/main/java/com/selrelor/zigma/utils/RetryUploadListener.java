package com.selrelor.zigma.utils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import com.selrelor.zigma.aws.AwsClientManager;

import java.io.File;

/**
 * Each failure starts a fresh upload with retryCount reduced by one. Starting at 2, uploads run at
 * 2, 1, 0 and -1, which is four attempts, and only then is null reported.
 */
final class RetryUploadListener implements TransferListener {
    final S3Uploader.UploadCallback callback;
    final int retryCount;
    final File uploadFile;
    final String s3Key;
    final String bucket;

    RetryUploadListener(S3Uploader.UploadCallback callback, int retryCount, File uploadFile, String s3Key, String bucket) {
        this.callback = callback;
        this.retryCount = retryCount;
        this.uploadFile = uploadFile;
        this.s3Key = s3Key;
        this.bucket = bucket;
    }

    @Override
    public void onError(int id, Exception ex) {
        Logger.logDebug("look---上传出错：","------------");
        if(retryCount<0){
            // The callback receives null once, only after the last allowed attempt.
            callback.onUploadResult(null);
            return;
        }
        ex.printStackTrace();
        S3Uploader.uploadFile(uploadFile, s3Key, bucket, retryCount-1,callback);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        Logger.logDebug("look---上传进度：", "ID:" + id + " bytesCurrent: " + bytesCurrent
                + " bytesTotal: " + bytesTotal +" " +(int)( ((float)bytesCurrent/(float)bytesTotal)*100)+"%");
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED reports success, with the object's URL. Other states are ignored here.
        if (TransferState.COMPLETED==state){
            Logger.logDebug("look---上传成功：",state.name());
            callback.onUploadResult(AwsClientManager.getInstance().getS3Client().getResourceUrl(bucket, s3Key));
        }
    }
}
