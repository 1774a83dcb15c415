/*
 * Starts S3 uploads with public-read access through a TransferUtility built from the shared
 * AwsClientManager client. uploadFile reports a URL or null to an UploadCallback and is retried
 * through RetryUploadListener; uploadFileWithResult reports true or false to a Flutter
 * MethodChannel result and is retried through ResultUploadListener. Both listeners call back into
 * these methods with a lower retryCount, so each retry repeats the argument checks and builds a
 * new TransferUtility.
 */
package com.selrelor.zigma.utils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.selrelor.zigma.TApplication;
import com.selrelor.zigma.aws.AwsClientManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Locale;

public class S3Uploader {

    /**
     * Returns null when AwsClientManager has no S3 client, which both upload methods treat as
     * failure; otherwise the utility uses the application context and takes bucket as its default.
     */
    public static TransferUtility createTransferUtility(String bucket) {
        AmazonS3Client s3Client = AwsClientManager.getInstance().getS3Client();
        if (s3Client == null) {
            return null;
        }
        return TransferUtility.builder()
                .context(TApplication.getAppContext())
                .defaultBucket(bucket)
                .s3Client(s3Client)
                .build();
    }

    /**
     * callback must not be null. Every early exit reports null synchronously, while later
     * outcomes arrive through RetryUploadListener.
     */
    public static void uploadFile(File file, String s3Key, String s3Bucket,int retryCount,UploadCallback callback) {
        if (file == null||s3Key==null||s3Bucket==null) {
            Logger.logDebug("look---文件本地地址/s3上传地址/s3桶地址为null","");
            callback.onUploadResult(null);
            return;
        }

        Logger.logDebug("look---上传数据：",
                "\n" +
                        "s3上传地址:" + s3Key + "\n" +
                        "s3桶地址:" + s3Bucket);

        TransferUtility transferUtility = createTransferUtility(s3Bucket);
        if (transferUtility==null){
            callback.onUploadResult(null);
            return;
        }
        // The listener carries the file, key and bucket so that a retry can repeat the same
        // upload.
        transferUtility.upload(s3Key,file, CannedAccessControlList.PublicRead).setTransferListener(new RetryUploadListener(callback, retryCount,file,s3Key,s3Bucket));
    }

    public static void uploadFileWithResult(String localPath, String s3Key, String s3Bucket, MethodChannel.Result result,int retryCount) {
        if (localPath == null||s3Key==null||s3Bucket==null) {
            Logger.logDebug("文件本地地址/s3上传地址/s3桶地址为null","");
            result.success(false);
            return;
        }
        Logger.logDebug("上传数据：",
                "文件本地地址:" + localPath + "\n" +
                        "s3上传地址:" + s3Key + "\n" +
                        "s3桶地址:" + s3Bucket);

        TransferUtility transferUtility = createTransferUtility(s3Bucket);
        if (transferUtility==null){
            result.success(false);
            return;
        }
        // The existence check comes after the TransferUtility is built; either failure answers
        // false at once.
        File file=new File(localPath);
        if (!file.exists()) {
            Logger.logDebug("文件不存在",localPath);
            result.success(false);
            return;
        }
        transferUtility.upload(s3Key,file, CannedAccessControlList.PublicRead).setTransferListener(new ResultUploadListener(result, retryCount,localPath,s3Key,s3Bucket));
    }


    /**
     * String.format with %s writes a null argument as the text null, so concatStrings(null, "x")
     * gives "nullx".
     */
    public static String concatStrings(String a, String b) {
        return String.format(Locale.getDefault(), "%s%s", a, b);
    }

    /**
     * Receives the object's URL on success, or null on failure, including the early argument and
     * client checks.
     */
    public interface UploadCallback{
        void onUploadResult(String url);
    }
}
