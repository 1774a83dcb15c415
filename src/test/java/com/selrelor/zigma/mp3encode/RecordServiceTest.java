/*
 * Drives RecordService through start, pause, resume and stop by calling its static request methods
 * and handing each started intent to a Robolectric service controller. A fake microphone source
 * supplies a 440 Hz tone in bursts that the test releases by count. State events, errors and data
 * lengths are collected through the static listeners, and the test polls on them while idling the
 * main looper. The finished file is then walked frame by frame to check it is a constant-bitrate
 * MP3 holding about the recorded samples. A second case points the output under a regular file and
 * expects an error and no state change.
 */
package com.selrelor.zigma.mp3encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.selrelor.zigma.mp3encode.Mp3Recorder.RecorderState;
import com.selrelor.zigma.mp3encode.listener.StateListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecordServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ServiceController<RecordService> service = Robolectric.buildService(RecordService.class).create();
    private final List<Object> events = new ArrayList<>();
    /** Samples the microphone may still hand out: a 440 Hz tone. */
    private final AtomicInteger mic = new AtomicInteger();
    private final AtomicInteger reads = new AtomicInteger();
    private int dataBytes;
    private int startId;

    @Before
    public void setUp() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            int t;

            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                reads.incrementAndGet();
                // Returns no more than mic still allows, so samples appear only when the test
                // releases them; t runs on across reads, so the tone has no phase jump between
                // chunks.
                int n = Math.min(size, mic.get());
                for (int i = 0; i < n; i++, t++) {
                    buf[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * t / 16000));
                }
                mic.addAndGet(-n);
                // An empty read sleeps a millisecond so the recorder's read loop does not spin
                // while the test waits.
                if (n == 0) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                return n;
            }
        });
        RecordService.addStateListener(new StateListener() {
            @Override
            public void onStateChanged(RecorderState state) {
                events.add(state);
            }

            @Override
            public void onError(String error) {
                events.add(error);
            }
        });
        RecordService.addDataListener(data -> dataBytes += data.length);
    }

    @Test
    public void startPauseResumeStopWritesMp3OfRecordedSamples() throws Exception {
        RecordService.setOutputDir(tmp.getRoot() + "/rec/");
        RecordService.setFileName("voice.mp3");

        send(() -> RecordService.startRecording(app));
        mic.set(8000);
        // The 8000 samples of the first burst, two bytes each, reach the data listener as 16000
        // bytes.
        waitFor(() -> dataBytes == 16000);
        send(() -> RecordService.pauseRecording(app));
        // The two events are RECORDING from the start and PAUSE from the pause request.
        waitFor(() -> events.size() == 2);
        mic.set(8000); // heard while paused: dropped
        waitFor(() -> mic.get() == 0);
        // Once the source is drained and one more read has begun, the recorder has consumed the
        // paused burst, so resuming cannot let those samples through.
        int read = reads.get();
        waitFor(() -> reads.get() > read); // the recorder is past the paused chunk
        send(() -> RecordService.resumeRecording(app));
        mic.set(8000);
        // Only the second burst adds to the count; had the paused samples been kept, the total
        // would pass 32000 and this wait would time out.
        waitFor(() -> dataBytes == 32000);
        send(() -> RecordService.stopRecording(app));
        waitFor(() -> events.contains(RecorderState.FINISH));

        assertEquals(Arrays.asList(RecorderState.RECORDING, RecorderState.PAUSE, RecorderState.RECORDING,
                RecorderState.FINISH), events);
        assertEquals(RecorderState.IDLE, RecordService.getState());
        // MPEG-2 Layer III, 32 kbps, 16 kHz, mono: 144 bytes (+1 padding) and 576 samples a frame.
        byte[] mp3 = Files.readAllBytes(new File(tmp.getRoot(), "rec/voice.mp3").toPath());
        int frames = 0;
        int pos = 0;
        while (pos < mp3.length) {
            // Every frame must open with the same two header bytes: frame sync, MPEG-2, Layer III,
            // no CRC.
            assertEquals(0xFFF3, (mp3[pos] & 0xFF) << 8 | (mp3[pos + 1] & 0xFF));
            // The mask keeps the bitrate and sample rate fields and drops the padding and private
            // bits, which may vary per frame.
            assertEquals(0x48, mp3[pos + 2] & 0xFC); // 32 kbps, 16 kHz
            // Frame length for MPEG-2 Layer III is 72 × 32000 / 16000 = 144 bytes, plus one when
            // the padding bit, bit 1 of the third byte, is set.
            pos += 144 + ((mp3[pos + 2] >> 1) & 1);
            frames++;
        }
        // The last frame must end exactly at the end of the file, with no cut or trailing bytes.
        assertEquals(mp3.length, pos);
        // The 16000 kept samples need at least 28 frames of 576 (27.8 rounded up); staying below
        // 16000 + 2304 allows up to 31 frames, room for encoder delay and flush padding.
        assertTrue("frames: " + frames, frames * 576 >= 16000 && frames * 576 < 16000 + 4 * 576);
    }

    @Test
    public void startWithoutOutputDirReportsErrorAndStaysIdle() throws Exception {
        // newFile makes "plain" a regular file, so the directory "plain/rec/" cannot be created
        // under it.
        RecordService.setOutputDir(tmp.newFile("plain") + "/rec/");

        send(() -> RecordService.startRecording(app));
        // Runs anything posted to the main looper, so a posted error callback is already in events
        // at the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList((Object) "no output path"), events);
        assertEquals(RecorderState.IDLE, RecordService.getState());
    }

    /**
     * Robolectric records the service intent the static call starts but does not run it; this
     * hands that intent to the controller's onStartCommand with a fresh start id each time.
     */
    private void send(Runnable staticCall) {
        staticCall.run();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, ++startId);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds, idling the main looper each round so listener callbacks
        // posted there can change the condition.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
