package com.selrelor.zigma.utils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;

/**
 * Follows a crash-log upload started by CrashServer. Once the log is stored it is deleted, so it
 * is not sent again; on failure it is kept.
 */
final class UploadFileListener implements TransferListener {
    final File file;
    final String localPath;

    UploadFileListener(File file, String localPath) {
        this.file = file;
        this.localPath = localPath;
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        if (TransferState.COMPLETED == state) {
            Logger.logDebug("上传成功：", localPath);
            file.delete();
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception ex) {
        Logger.logDebug("上传出错：", localPath);
        ex.printStackTrace();
    }
}
