// Stand-in for the Tencent IM SDK's TIMImage: one stored size of a sent image.
package com.tencent.imsdk;

public class TIMImage {
    private final String uuid;
    private final long size;
    private final long width;
    private final long height;
    private final String url;
    private final TIMImageType type;

    TIMImage(String uuid, long size, long width, long height, String url, TIMImageType type) {
        this.uuid = uuid;
        this.size = size;
        this.width = width;
        this.height = height;
        this.url = url;
        this.type = type;
    }

    public String getUuid() {
        return uuid;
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

    public String getUrl() {
        return url;
    }

    public TIMImageType getType() {
        return type;
    }
}
