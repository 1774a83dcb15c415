package com.selrelor.zigma.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {
    /** Closes each one that is not null; a failure to close is only printed. */
    public static void close(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
