package com.selrelor.zigma.groupchat.util;

import android.content.Context;
import android.net.Uri;

import com.selrelor.zigma.TApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The chat's files in the app's cache folder: photos taken, picked content copied in, pictures to
 * show.
 */
public class CacheFiles {

    public enum CacheType {
        IMG(".png"), VIDEO(".mp4"), FILE("");

        final String suffix;

        CacheType(String suffix) {
            this.suffix = suffix;
        }
    }

    private CacheFiles() {
    }

    private static File dir() {
        File dir = new File(TApplication.getAppContext().getCacheDir(), "chat");
        dir.mkdirs();
        return dir;
    }

    /** A new, not yet written file of that type. */
    public static File createFile(CacheType type) {
        return new File(dir(), type.name().toLowerCase() + "_" + UUID.randomUUID() + type.suffix);
    }

    /** The path of a cache file by its name. */
    public static String getFilePath(String fileName) {
        return new File(dir(), fileName).getPath();
    }

    /**
     * A picked item as a file path: a file Uri's own path, other content copied into the cache;
     * null when it can't be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String type = context.getContentResolver().getType(uri);
        File file = createFile(type == null ? CacheType.FILE
                : type.startsWith("image/") ? CacheType.IMG : type.startsWith("video/") ? CacheType.VIDEO : CacheType.FILE);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
