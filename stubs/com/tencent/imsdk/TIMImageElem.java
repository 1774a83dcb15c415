// Stand-in for the Tencent IM SDK's TIMImageElem: an image, kept by the in-process service once its
// message is sent or delivered; the service keeps the original only (no thumbnails are made).
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path;
    private int level;
    private int imageFormat;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPath() {
        return path;
    }

    public int getLevel() {
        return level;
    }

    public int getImageFormat() {
        return imageFormat;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    /**
     * The level set by setLevel is not applied: the file is stored as given, whereas the real SDK
     * compresses the image according to the level.
     */
    void upload() throws IOException {
        if (!imageList.isEmpty()) {
            return;
        }
        TIMManager manager = TIMManager.getInstance();
        String uuid = manager.storeFile(path);
        File stored = manager.storedFile(uuid);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stored.getPath(), bounds);
        imageFormat = formatOf(bounds.outMimeType);
        imageList.add(new TIMImage(uuid, stored.length(), bounds.outWidth, bounds.outHeight,
                manager.urlOf(stored), TIMImageType.Original));
    }

    private static int formatOf(String mimeType) {
        if ("image/jpeg".equals(mimeType)) {
            return 1;
        } else if ("image/gif".equals(mimeType)) {
            return 2;
        } else if ("image/png".equals(mimeType)) {
            return 3;
        } else if ("image/bmp".equals(mimeType) || "image/x-ms-bmp".equals(mimeType)) {
            return 4;
        }
        return 0;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
