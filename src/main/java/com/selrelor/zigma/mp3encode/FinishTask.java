/*
 * Announces the end of a recording by sending the FINISH state and then the recorder's progress as
 * read when this runs. Each step happens only when its listener is set.
 */
package com.selrelor.zigma.mp3encode;

class FinishTask implements Runnable {
    final Mp3Recorder recorder;

    FinishTask(Mp3Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.stateListener != null) {
            recorder.stateListener.onStateChanged(Mp3Recorder.RecorderState.FINISH);
        }
        if (recorder.progressListener != null) {
            recorder.progressListener.onProgress(recorder.progress);
        }
    }
}
