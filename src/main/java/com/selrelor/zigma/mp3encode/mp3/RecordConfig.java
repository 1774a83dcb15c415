/*
 * Runs as its own thread, encoding queued mono PCM chunks into an MP3 file. The constructor opens
 * the file, so a bad path fails before start. The producer calls addChunk for each chunk and then
 * finish, which queues an end marker. run initializes the static Mp3Encoder, encodes chunks until
 * the marker arrives, flushes, closes the encoder and the file, and calls the listener.
 */
package com.selrelor.zigma.mp3encode.mp3;

import com.selrelor.zigma.mp3encode.util.ErrorLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The encoding worker: takes mono PCM chunks, encodes them with Mp3Encoder into the file at the
 * given path, and calls the finish listener once the file is closed.
 */
public class RecordConfig extends Thread {
    private static final String TAG = "RecordConfig";
    /**
     * The end marker, compared by identity, so no real chunk, even an empty one, can end the loop.
     */
    private static final short[] END = new short[0];

    public interface OnFinishListener {
        void onFinish();
    }

    private final BlockingQueue<short[]> chunks = new LinkedBlockingQueue<>();
    private final FileOutputStream out;
    private final int sampleRate;
    private final int bitRate;
    private final OnFinishListener listener;

    /**
     * Opening the file here means an IOException reaches the caller before any thread or recording
     * starts.
     */
    public RecordConfig(String path, int sampleRate, int bitRate, OnFinishListener listener) throws IOException {
        this.out = new FileOutputStream(path);
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
        this.listener = listener;
    }

    public void addChunk(short[] chunk) {
        chunks.add(chunk);
    }

    /** Ends the input: chunks added before are still encoded. */
    public void finish() {
        chunks.add(END);
    }

    @Override
    public void run() {
        // The static encoder is set up on this worker thread before the first chunk is read: mono,
        // with the output rate equal to the input rate.
        Mp3Encoder.initDefault(sampleRate, 1, sampleRate, bitRate);
        try {
            short[] chunk;
            while ((chunk = chunks.take()) != END) {
                // Sized by the worst-case bound of 1.25 × samples + 7200. For example, 640 samples
                // need 8000 bytes.
                byte[] mp3 = new byte[(int) (1.25 * chunk.length) + 7200];
                out.write(mp3, 0, Mp3Encoder.encode(chunk, chunk, chunk.length, mp3));
            }
            byte[] mp3 = new byte[7200];
            // The flush writes the encoder's remaining buffered frames once the end marker has
            // been taken.
            out.write(mp3, 0, Mp3Encoder.flush(mp3));
        } catch (IOException | InterruptedException e) {
            ErrorLogger.logError(e, TAG, "mp3 encoding failed");
        } finally {
            Mp3Encoder.close();
            try {
                out.close();
            } catch (IOException e) {
                ErrorLogger.logError(e, TAG, "mp3 file close failed");
            }
            // Runs from finally, so the finish listener is called even after an encoding or write
            // error.
            listener.onFinish();
        }
    }
}
