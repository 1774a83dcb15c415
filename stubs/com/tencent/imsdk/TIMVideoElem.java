// Stand-in for the Tencent IM SDK's TIMVideoElem: a video and its still picture, kept by the
// in-process service once the message is sent or delivered.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

public class TIMVideoElem extends TIMElem {
    private final String videoPath;
    private final String snapshotPath;
    private final long duration;
    private TIMVideo videoInfo;
    private TIMSnapshot snapshotInfo;

    public TIMVideoElem(String videoPath, String snapshotPath, long duration) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.duration = duration;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public TIMVideo getVideoInfo() {
        return videoInfo;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshotInfo;
    }

    /**
     * In this stub, both files go to TIMManager.storeFile in this process, whereas the SDK uploads
     * them to its cloud servers.
     */
    void upload() throws IOException {
        if (videoInfo != null) {
            return;
        }
        TIMManager manager = TIMManager.getInstance();
        String videoUuid = manager.storeFile(videoPath);
        String snapshotUuid = manager.storeFile(snapshotPath);
        File snapshot = manager.storedFile(snapshotUuid);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(snapshot.getPath(), bounds);
        videoInfo = new TIMVideo(videoUuid, extensionOf(videoPath),
                manager.storedFile(videoUuid).length(), duration);
        snapshotInfo = new TIMSnapshot(snapshotUuid, extensionOf(snapshotPath), snapshot.length(),
                bounds.outWidth, bounds.outHeight);
    }

    private static String extensionOf(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }
}
