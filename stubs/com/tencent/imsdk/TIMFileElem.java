// Stand-in for the Tencent IM SDK's TIMFileElem: a file, kept by the in-process service once its
// message is sent or delivered, and downloadable from there.
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;

public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;
    private String uuid;
    private long fileSize;

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUuid() {
        return uuid;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void getUrl(TIMValueCallBack<String> cb) {
        TIMManager.getInstance().urlOf(uuid, cb);
    }

    /**
     * The progress callback is ignored and never called here; the real SDK reports download
     * progress through it.
     */
    public void getToFile(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        TIMManager.getInstance().download(uuid, path, cb);
    }

    void upload() throws IOException {
        if (uuid != null) {
            return;
        }
        uuid = TIMManager.getInstance().storeFile(path);
        fileSize = TIMManager.getInstance().storedFile(uuid).length();
        if (fileName == null) {
            fileName = new File(path).getName();
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
