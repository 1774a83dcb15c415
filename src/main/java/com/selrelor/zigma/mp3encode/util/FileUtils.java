package com.selrelor.zigma.mp3encode.util;

import java.io.File;

public class FileUtils {

    /** True when the directory exists or was created; false for a null path. */
    public static boolean ensureDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
