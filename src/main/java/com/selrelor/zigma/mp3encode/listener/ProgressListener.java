package com.selrelor.zigma.mp3encode.listener;

/** Gets the length of the recording in ms. */
public interface ProgressListener {
    void onProgress(long progress);
}
