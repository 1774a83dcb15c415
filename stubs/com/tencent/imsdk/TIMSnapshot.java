// Stand-in for the Tencent IM SDK's TIMSnapshot: the stored still picture of a video element.
package com.tencent.imsdk;

public class TIMSnapshot {
    private final String uuid;
    private final String type;
    private final long size;
    private final long width;
    private final long height;

    TIMSnapshot(String uuid, String type, long size, long width, long height) {
        this.uuid = uuid;
        this.type = type;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public void getUrl(TIMValueCallBack<String> cb) {
        TIMManager.getInstance().urlOf(uuid, cb);
    }

    /**
     * The progress callback is never called here, unlike the SDK, which reports download progress
     * through it.
     */
    public void getImage(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        TIMManager.getInstance().download(uuid, path, cb);
    }
}
