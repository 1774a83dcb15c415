package com.selrelor.zigma.mp3encode.mp3;

/**
 * Every entry point is static, so the encoder keeps a single native state that init sets up and
 * close ends.
 */
public class Mp3Encoder {

    static {
        // Runs on class load, so the native library is in place before any native method below is
        // called.
        System.loadLibrary("mp3lame");
    }

    public static void initDefault(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        // Passes every argument through unchanged and fixes only the quality at 7.
        init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
    }

    public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality);

    public static native int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

    public static native void close();

}
