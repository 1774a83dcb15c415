/*
 * Delivers one buffer of recorded bytes to the recorder's listeners. The data listener gets the
 * bytes unchanged, and then the encoder runs once and its output goes to whichever frame listeners
 * are set.
 */
package com.selrelor.zigma.mp3encode;

class DataTask implements Runnable {
    final Mp3Recorder recorder;
    final byte[] data;

    DataTask(Mp3Recorder recorder, byte[] data) {
        this.recorder = recorder;
        this.data = data;
    }

    @Override
    public void run() {
        if (recorder.dataListener != null) {
            recorder.dataListener.onData(data);
        }

        if (recorder.rawFrameListener != null || recorder.frameListener != null) {
            // Encoding is skipped when neither frame listener is set. A null result means no frame
            // callback fires for this buffer.
            byte[] frame = recorder.encoder.encode(data);
            if (frame != null) {
                if (recorder.frameListener != null) {
                    recorder.frameListener.onFrame(Mp3Recorder.buildFrame(recorder, frame));
                }
                if (recorder.rawFrameListener != null) {
                    recorder.rawFrameListener.onFrame(frame);
                }
            }
        }
    }
}
