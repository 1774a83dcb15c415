/*
 * Inflates a whole zlib stream in 4096-byte steps into a growing buffer. The inflater's native
 * memory is released in finally, whether inflation succeeds or fails.
 */
package com.selrelor.zigma.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

/**
 * MQTT payloads that the server compresses with zlib (deflate).
 */
public class CompressionUtils {
    public static byte[] decompress(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // No output while the inflater wants input or a dictionary means the data is cut
                // short; without this check the loop would never end.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new java.util.zip.DataFormatException("incomplete zlib data");
                }
                out.write(buffer, 0, count);
            }
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
