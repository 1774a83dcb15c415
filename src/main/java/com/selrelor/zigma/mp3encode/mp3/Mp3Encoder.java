/*
 * Turns 16-bit PCM into constant-bitrate mp3 frames through jump3r. Callers use it in a fixed
 * order: init or initDefault, encode repeatedly, flush once for the trailing frames, then close.
 * Each static call forwards to the one Session in a static field, so encode, flush and close act
 * on whatever the latest init created. A Session wires jump3r's modules, fixes the LAME flags once
 * in its constructor, and then only feeds samples.
 */
package com.selrelor.zigma.mp3encode.mp3;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.GetAudio;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Parse;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.VbrMode;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

/**
 * Every entry point is static, so the encoder keeps a single state that init sets up and close
 * ends. The work is done by jump3r, the pure-Java port of LAME.
 */
public class Mp3Encoder {

    /**
     * Replaced by each init and set to null by close.
     */
    private static Session session;

    public static void initDefault(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        init(inSampleRate, outChannel, outSampleRate, outBitrate, 7);
    }

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
        session = new Session(inSampleRate, outChannel, outSampleRate, outBitrate, quality);
    }

    /**
     * For a 1152-sample chunk, mp3buf needs at least 1.25 * 1152 + 7200 = 8640 bytes.
     */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        return session.encode(bufferLeft, bufferRight, samples, mp3buf);
    }

    public static int flush(byte[] mp3buf) {
        return session.flush(mp3buf);
    }

    public static void close() {
        session.close();
        session = null;
    }

    /** One LAME encoder state; mp3buf must hold at least 1.25 * samples + 7200 bytes. */
    public static class Session {
        private final Lame lame = new Lame();
        private final LameGlobalFlags gf;

        public Session(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
            // jump3r's modules are plain objects that do not find each other, so each setModules
            // call below hands one module its collaborators, and all of this wiring happens before
            // lame_init.
            GetAudio gaud = new GetAudio();
            GainAnalysis ga = new GainAnalysis();
            BitStream bs = new BitStream();
            Presets p = new Presets();
            QuantizePVT qupvt = new QuantizePVT();
            Quantize qu = new Quantize();
            VBRTag vbr = new VBRTag();
            Version ver = new Version();
            ID3Tag id3 = new ID3Tag();
            Reservoir rv = new Reservoir();
            Takehiro tak = new Takehiro();
            Parse parse = new Parse();
            MPGLib mpg = new MPGLib();
            Interface intf = new Interface();
            Common common = new Common();
            lame.setModules(ga, bs, p, qupvt, qu, vbr, ver, id3, mpg);
            bs.setModules(ga, mpg, ver, vbr);
            id3.setModules(bs, ver);
            p.setModules(lame);
            qu.setModules(bs, rv, qupvt, tak);
            qupvt.setModules(tak, rv, lame.enc.psy);
            rv.setModules(bs);
            tak.setModules(qupvt);
            vbr.setModules(lame, bs, ver);
            gaud.setModules(parse, mpg);
            parse.setModules(ver, id3, p);
            mpg.setModules(intf, common);
            intf.setModules(vbr, common);

            gf = lame.lame_init();
            gf.in_samplerate = inSampleRate;
            gf.num_channels = outChannel;
            gf.out_samplerate = outSampleRate;
            gf.brate = outBitrate;
            gf.quality = quality;
            // Other channel counts keep the mode that lame_init left in the flags.
            if (outChannel == 1) {
                gf.mode = MPEGMode.MONO;
            }
            // With VBR off, brate is the fixed bitrate in kbps, such as 128.
            gf.VBR = VbrMode.vbr_off;
            // lame_init_params reads the tag state that id3tag_init sets up; no tag is written.
            id3.id3tag_init(gf);
            gf.write_id3tag_automatic = false;
            // Must run after every flag above is set, because it derives the encoder's internal
            // settings from them.
            lame.lame_init_params(gf);
        }

        /** Returns the bytes written to mp3buf. */
        public int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
            // jump3r takes full-scale int samples; mono reads only the left channel.
            int[] left = toInt(bufferLeft, samples);
            // For mono, right is the same array as left, so bufferRight is never read and may be
            // null.
            int[] right = gf.num_channels == 1 ? left : toInt(bufferRight, samples);
            // LAME reports errors such as a full output buffer as negative return values instead
            // of byte counts.
            return lame.lame_encode_buffer_int(gf, left, right, samples, mp3buf, 0, mp3buf.length);
        }

        public int flush(byte[] mp3buf) {
            // Writes out the audio LAME still buffers plus the final padded frame, so it belongs
            // after the last encode and before close.
            return lame.lame_encode_flush(gf, mp3buf, 0, mp3buf.length);
        }

        public void close() {
            lame.lame_close(gf);
        }

        private static int[] toInt(short[] pcm, int samples) {
            int[] out = new int[samples];
            for (int i = 0; i < samples; i++) {
                // Shifting by 16 moves a 16-bit sample to the top of an int, so 32767 becomes
                // 2147418112 and -1 becomes -65536. pcm must hold at least samples values.
                out[i] = pcm[i] << 16;
            }
            return out;
        }
    }
}
