/*
 * Reports the recorder's state as it is when the task runs, not when the task was created.
 */
package com.selrelor.zigma.mp3encode;

class RecorderStateTask implements Runnable {
    final Mp3Recorder recorder;

    RecorderStateTask(Mp3Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.stateListener.onStateChanged(recorder.state);
    }
}
