// Stand-in for the Tencent IM SDK's TIMVideo: the stored video of a video element.
package com.tencent.imsdk;

public class TIMVideo {
    private final String uuid;
    private final String type;
    private final long size;
    private final long duration;

    TIMVideo(String uuid, String type, long size, long duration) {
        this.uuid = uuid;
        this.type = type;
        this.size = size;
        this.duration = duration;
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

    public long getDuaration() {
        return duration;
    }

    public void getUrl(TIMValueCallBack<String> cb) {
        TIMManager.getInstance().urlOf(uuid, cb);
    }

    /**
     * Progress is never reported here, unlike the SDK's download.
     */
    public void getVideo(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        TIMManager.getInstance().download(uuid, path, cb);
    }
}
