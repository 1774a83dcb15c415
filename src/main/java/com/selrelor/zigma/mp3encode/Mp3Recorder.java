/*
 * Mp3Recorder is a single shared recorder whose volatile state field drives both of its threads.
 * start, called only from IDLE, opens the microphone and a RecordConfig worker, sets RECORDING,
 * then starts the worker and a reading thread. pause and resume control whether the chunks that
 * are read are kept. stop sets STOP, which ends the reading loop; that thread then releases the
 * microphone and tells the worker to finish. finishRecording puts the recorder back to IDLE. Each
 * add…Listener call replaces the one listener of its kind.
 */
package com.selrelor.zigma.mp3encode;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.selrelor.zigma.mp3encode.listener.DataListener;
import com.selrelor.zigma.mp3encode.listener.ErrorListener;
import com.selrelor.zigma.mp3encode.listener.FrameListener;
import com.selrelor.zigma.mp3encode.listener.ProgressListener;
import com.selrelor.zigma.mp3encode.listener.StateListener;
import com.selrelor.zigma.mp3encode.mp3.RecordConfig;
import com.selrelor.zigma.mp3encode.util.ErrorLogger;

import java.io.IOException;
import java.util.Arrays;

/**
 * Records mono 16-bit PCM from the microphone on its own thread. Each chunk goes to the encoding
 * worker (RecordConfig) and, as bytes, to the main thread (DataTask). Listeners are called on the
 * main thread.
 */
public class Mp3Recorder {
    private static final String TAG = "Mp3Recorder";
    private static final Mp3Recorder INSTANCE = new Mp3Recorder();

    /**
     * STOP lasts from stop() until the file is closed; then the recorder is IDLE again and FINISH
     * is reported.
     */
    public enum RecorderState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    /**
     * volatile because start, pause, resume and stop write it on the caller's thread while the
     * reading loop checks it on every pass.
     */
    volatile RecorderState state = RecorderState.IDLE;
    StateListener stateListener;
    DataListener dataListener;
    ErrorListener errorListener;
    FrameListener frameListener;
    FrameListener rawFrameListener;
    ProgressListener progressListener;
    /** Length of the recording in ms. */
    volatile long progress;
    RecordConfig.OnFinishListener onFinishListener;
    /**
     * Null unless a frame listener was set before start.
     */
    FrameEncoder encoder;

    public static Mp3Recorder getInstance() {
        return INSTANCE;
    }

    /** The encoder's output is already whole MPEG frames. */
    static byte[] buildFrame(Mp3Recorder recorder, byte[] frame) {
        return frame;
    }

    public RecorderState getState() {
        return state;
    }

    public void start(String path, RecordSettings settings) {
        // A start call during recording, pause, or STOP while the worker is still closing the file
        // is silently ignored.
        if (state != RecorderState.IDLE) {
            return;
        }
        if (path == null) {
            fail("no output path");
            return;
        }
        int sampleRate = settings.sampleRate;
        // getMinBufferSize returns bytes. For example, a result of 1280 gives 640 samples per
        // read, which is 40 ms at 16000 Hz.
        int chunkBytes = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, chunkBytes * 2);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            fail("microphone not available");
            return;
        }
        // Created before the worker, because the worker's constructor needs it. It is cleared
        // again if the file cannot be opened.
        onFinishListener = new FinishCallback(this);
        RecordConfig worker;
        try {
            worker = new RecordConfig(path, sampleRate, settings.bitRate, onFinishListener);
        } catch (IOException e) {
            audioRecord.release();
            onFinishListener = null;
            fail(e.getMessage());
            return;
        }
        encoder = frameListener == null && rawFrameListener == null ? null : new FrameEncoder(settings);
        progress = 0;
        // The state must be RECORDING before the reading thread starts, otherwise its loop
        // condition would fail at once and the recording would end immediately.
        setState(RecorderState.RECORDING);
        worker.start();
        // Halves the byte count because each 16-bit sample takes 2 bytes.
        new Thread(() -> record(audioRecord, worker, chunkBytes / 2, sampleRate)).start();
    }

    public void pause() {
        if (state == RecorderState.RECORDING) {
            setState(RecorderState.PAUSE);
        }
    }

    public void resume() {
        if (state == RecorderState.PAUSE) {
            setState(RecorderState.RECORDING);
        }
    }

    /** The recording thread ends; FINISH follows once the worker has closed the file. */
    public void stop() {
        if (state == RecorderState.RECORDING || state == RecorderState.PAUSE) {
            // Sets the field directly rather than through setState, so no state task is posted for
            // STOP.
            state = RecorderState.STOP;
        }
    }

    /** Called by the worker once the file is closed. */
    void finishRecording() {
        state = RecorderState.IDLE;
        post(new FinishTask(this));
    }

    /**
     * Holds a single listener: each call replaces the previous one.
     */
    public void addStateListener(StateListener listener) {
        stateListener = listener;
    }

    public void addDataListener(DataListener listener) {
        dataListener = listener;
    }

    public void addErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void addProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void addFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    private void record(AudioRecord audioRecord, RecordConfig worker, int chunkSamples, int sampleRate) {
        short[] buffer = new short[chunkSamples];
        long samples = 0;
        audioRecord.startRecording();
        while (state == RecorderState.RECORDING || state == RecorderState.PAUSE) {
            // read blocks until data arrives, so a stop takes effect only after the current read
            // returns.
            int read = audioRecord.read(buffer, 0, buffer.length);
            // What comes in while paused is dropped.
            if (read > 0 && state == RecorderState.RECORDING) {
                // A copy is required because buffer is overwritten by the next read while the
                // worker still holds the queued chunk.
                short[] chunk = Arrays.copyOf(buffer, read);
                worker.addChunk(chunk);
                samples += read;
                // Milliseconds from the total sample count. For example, 24000 samples at 16000 Hz
                // give 1500 ms.
                progress = samples * 1000 / sampleRate;
                byte[] data = new byte[read * 2];
                for (int i = 0; i < read; i++) {
                    // Low byte first and then high byte, which is little-endian 16-bit PCM.
                    data[2 * i] = (byte) chunk[i];
                    data[2 * i + 1] = (byte) (chunk[i] >> 8);
                }
                post(new DataTask(this, data));
            }
        }
        audioRecord.stop();
        audioRecord.release();
        // Called after the last addChunk, so the end marker is queued behind every chunk that was
        // kept.
        worker.finish();
    }

    private void setState(RecorderState newState) {
        state = newState;
        if (stateListener != null) {
            post(new RecorderStateTask(this));
        }
    }

    private void fail(String message) {
        ErrorLogger.error(TAG, "%s", message);
        // Without a state listener the failure is only logged.
        if (stateListener != null) {
            post(new ErrorTask(this, message));
        }
    }

    private static void post(Runnable task) {
        // A Handler on the main looper, so posted tasks run on the main thread in the order they
        // were posted.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
