/*
 * A Runnable that passes one error message to the recorder's state listener when it runs.
 */
package com.selrelor.zigma.mp3encode;

class ErrorTask implements Runnable {
    final Mp3Recorder recorder;
    final String message;

    ErrorTask(Mp3Recorder recorder, String message) {
        this.recorder = recorder;
        this.message = message;
    }

    @Override
    public void run() {
        recorder.stateListener.onError(message);
    }
}
