/*
 * Reads the playing time of an mp3 file in milliseconds through Android's MediaExtractor. It
 * returns 0 when the path does not exist, lacks the mp3 suffix, or cannot be parsed, and it
 * releases the extractor whether or not reading succeeds.
 */
package com.selrelor.zigma.mp3encode.mp3;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.selrelor.zigma.mp3encode.AudioConstants.AudioFormat;
import com.selrelor.zigma.mp3encode.util.ErrorLogger;
import com.selrelor.zigma.mp3encode.util.FileUtils;

import java.io.IOException;

public class Mp3Duration {

    private static final String TAG = "b";

    /** Returns the duration of an existing mp3 file in milliseconds, or 0 if it cannot be read. */
    public static long getDuration(String path) {
        if (!FileUtils.isFileExists(path))
            return 0;
        // The check looks only at the path text, so a file is not sniffed for mp3 content.
        if (!path.endsWith(AudioFormat.MP3.getSuffix())) {
            return 0;
        }
        long duration = 0;
        MediaExtractor mediaExtractor = null;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(path);
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(0);
            // KEY_DURATION is in microseconds, so 3,500,000 becomes 3500 ms.
            duration = mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            // On any caught failure the error is logged and duration stays 0.
            ErrorLogger.logError(e, TAG, e.getMessage());
        } finally {
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
        return duration;
    }
}
