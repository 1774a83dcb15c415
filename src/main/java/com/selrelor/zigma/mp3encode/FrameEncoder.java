package com.selrelor.zigma.mp3encode;

import com.selrelor.zigma.mp3encode.mp3.Mp3Encoder;

import java.util.Arrays;

/** Encodes PCM chunks for the frame listeners with an encoder state of its own. */
class FrameEncoder {
    private final Mp3Encoder.Session session;

    FrameEncoder(RecordSettings settings) {
        session = new Mp3Encoder.Session(settings.sampleRate, 1, settings.sampleRate, settings.bitRate, 7);
    }

    /** 16-bit little-endian mono PCM in; the MP3 frames it completes out, or null when none. */
    byte[] encode(byte[] pcm) {
        short[] samples = new short[pcm.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
        }
        byte[] mp3 = new byte[(int) (1.25 * samples.length) + 7200];
        int size = session.encode(samples, samples, samples.length, mp3);
        return size > 0 ? Arrays.copyOf(mp3, size) : null;
    }
}
