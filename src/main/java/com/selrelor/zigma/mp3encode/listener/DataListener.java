package com.selrelor.zigma.mp3encode.listener;

/** Gets each recorded PCM chunk (16-bit little-endian mono) on the main thread. */
public interface DataListener {
    void onData(byte[] data);
}
