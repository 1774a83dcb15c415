/*
 * Started service that uploads one local file to remote storage. onStartCommand reads the
 * localFilePath and yunFilePath extras. uploadFile hands the file to the S3 TransferUtility from
 * AwsClientManager with a private access setting, and an UploadFileListener follows the transfer.
 * The static uploadFile can also be called directly, without the service.
 */
package com.selrelor.zigma.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.selrelor.zigma.aws.AwsClientManager;

import java.io.File;

public class CrashServer extends Service {

    /**
     * Returns null, so the service cannot be bound and can only be started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    //上传
    public static void uploadFile(String localPath, String yunPath) {
        // Returns quietly, with no upload and no callback, when the local file is missing or
        // AwsClientManager has no upload TransferUtility.
        Logger.logDebug("本地文件地址",localPath);
        File f = new File(localPath);
        if (!f.exists()) {
            return;
        }
        TransferUtility transferUtility = AwsClientManager.getInstance().getUploadTransferUtility();
        if (transferUtility == null) {
            return;
        }
        TransferObserver mUploadObserver =
                transferUtility.upload(
                        yunPath,
                        f,
                        CannedAccessControlList.Private);
        Logger.logDebug("上传云的路径：",yunPath);
        mUploadObserver.setTransferListener(new UploadFileListener(f, localPath));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent, so nothing to upload.
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        String localStr = intent.getStringExtra("localFilePath");
        String yunFilePath = intent.getStringExtra("yunFilePath");
        // Both extras must be non-empty; otherwise nothing is uploaded, but the service still
        // stops.
        if (!TextUtils.isEmpty(localStr) && !TextUtils.isEmpty(yunFilePath)) {
            uploadFile(localStr,yunFilePath);
        }
        // The transfer runs on TransferUtility's own threads, so the service stops once it is handed over.
        stopSelf(startId);
        return super.onStartCommand(intent, flags, startId);
    }
}
