/*
 * Checks that Mp3Duration reports a file's track duration in milliseconds and returns 0 for a path
 * that does not exist.
 */
package com.selrelor.zigma.mp3encode.mp3;

import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Mp3DurationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void durationInMsAndZeroForMissingFile() throws Exception {
        File file = tmp.newFile("voice.mp3");
        // Robolectric's extractor parses nothing: the track it reports for the file is given here.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 16000, 1);
        // KEY_DURATION is in microseconds, so 3500000 must come back as 3500 ms.
        format.setLong(MediaFormat.KEY_DURATION, 3500000L);
        // The track is keyed by this path's data source, so the lookup must go through the same
        // path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);

        assertEquals(3500, Mp3Duration.getDuration(file.getPath()));
        // No file and no track exist for gone.mp3; the call is expected to give 0 rather than
        // throw.
        assertEquals(0, Mp3Duration.getDuration(new File(tmp.getRoot(), "gone.mp3").getPath()));
    }
}
