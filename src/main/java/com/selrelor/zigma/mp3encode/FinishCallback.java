/*
 * Bridges RecordConfig's finish event to the recorder: onFinish completes the recording and then
 * drops the recorder's onFinishListener reference.
 */
package com.selrelor.zigma.mp3encode;

import com.selrelor.zigma.mp3encode.mp3.RecordConfig;

class FinishCallback implements RecordConfig.OnFinishListener {
    final Mp3Recorder recorder;

    FinishCallback(Mp3Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onFinish() {
        recorder.finishRecording();
        recorder.onFinishListener = null;
    }
}
