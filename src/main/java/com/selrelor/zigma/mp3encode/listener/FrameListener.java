package com.selrelor.zigma.mp3encode.listener;

/** Gets the MP3 frames encoded from each recorded chunk, on the main thread. */
public interface FrameListener {
    void onFrame(byte[] frame);
}
