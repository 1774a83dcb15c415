/*
 * Builds paths to the app's folders under its external files folder, and writes or copies files
 * there. init must run before getInstance, which returns null until then. Each folder getter
 * creates its folder on every call. saveToFile and copyFile print the stack trace on an I/O
 * failure, then return null or false.
 */
package com.selrelor.zigma.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders under its external files folder. Folder paths end in "/".
 */
public class StoragePaths {
    private static StoragePaths instance;
    private final String root;

    private StoragePaths(Context context) {
        root = context.getExternalFilesDir(null).getAbsolutePath() + "/";
    }

    public static void init(Context context) {
        // The application context is passed so that the singleton never holds on to an activity.
        instance = new StoragePaths(context.getApplicationContext());
    }

    public static StoragePaths getInstance() {
        return instance;
    }

    private String dir(String name) {
        File dir = new File(root + name);
        // mkdirs returns false both when the folder already exists and when it cannot be made; in
        // either case the path is still returned.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /** Where the camera writes a photo; inside the FileProvider's paths. */
    public String getCameraImagePath() {
        return dir("camera") + "camera.jpg";
    }

    public String getCropOutputPath() {
        return dir("camera") + "crop.jpg";
    }

    public String getOriginalDir() {
        return dir("original");
    }

    public String getVoicePackageDir() {
        return dir("voice");
    }

    public String getImageDirectory() {
        return dir("image");
    }

    /** The bytes in a new file on each call; null when it can't be written. */
    public File saveToFile(byte[] data) {
        OutputStream out = null;
        try {
            // createTempFile picks a new name in upload, starting with data and ending in .tmp, so
            // calls never overwrite each other.
            File file = File.createTempFile("data", ".tmp", new File(dir("upload")));
            out = new FileOutputStream(file);
            out.write(data);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This also runs after return file, so the stream is closed before the caller gets the
            // file.
            CloseUtils.close(out);
        }
    }

    public static boolean copyFile(String from, String to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream, and the loop stops on any count that is not above
            // 0.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // CloseUtils skips a stream that is still null because opening it failed.
            CloseUtils.close(in, out);
        }
    }
}
