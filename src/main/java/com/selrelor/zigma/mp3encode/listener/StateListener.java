/*
 * Receives Mp3Recorder state changes and its failure messages.
 */
package com.selrelor.zigma.mp3encode.listener;

import com.selrelor.zigma.mp3encode.Mp3Recorder;

public interface StateListener {
    void onStateChanged(Mp3Recorder.RecorderState state);

    void onError(String error);
}
