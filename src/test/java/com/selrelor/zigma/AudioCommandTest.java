/*
 * Robolectric tests that drive the app's channels through the Dart helper the way Flutter would,
 * then check the replies and the files on disk. start grants every requested permission and points
 * aws.s3.dir at a temporary folder. It installs an audio source that yields samples only while the
 * counter is above zero, then creates RecordService and an activity. audio() sends one
 * audio_recording command and pumps started service intents and the main looper until a reply
 * arrives. The tests cover recording to MP3 with upload and download, a voice package being
 * unpacked, played and replaced, and prepare_directory failing.
 */
package com.selrelor.zigma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;
import com.selrelor.zigma.mp3encode.RecordService;
import com.selrelor.zigma.utils.StoragePaths;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

/** "audio_recording" and the voice-package calls, as the Dart side makes them. */
@RunWith(RobolectricTestRunner.class)
public class AudioCommandTest {
    /**
     * Each test gets a new folder that is deleted afterwards; recordings, archives and the S3
     * folder go there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<RecordService> service;
    private Dart dart;
    /**
     * Microphone samples still to hand out; a test sets it and the audio source counts it down to
     * 0.
     */
    private final AtomicInteger samples = new AtomicInteger();

    @Before
    public void start() throws Exception {
        System.setProperty("aws.s3.dir", tmp.newFolder("s3").getPath());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests, so calls never stop at a prompt; the last
        // test refuses one again.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buf, int offset, int size, boolean blocking) {
                // Hands out at most what remains: with 16000 left and 4096 asked for, it returns
                // 4096 and leaves 11904. At 0 it returns 0 samples.
                int n = Math.min(size, samples.get());
                for (int i = 0; i < n; i++) {
                    // A sine of amplitude 6000, inside the range of a short; i restarts at 0 on
                    // each read.
                    buf[offset + i] = (short) (6000 * Math.sin(i / 3.0));
                }
                samples.addAndGet(-n);
                return n;
            }
        });
        // Created once; audio() replays each started intent into this controller as a start
        // command.
        service = Robolectric.buildService(RecordService.class).create();
        // setup drives the activity through its lifecycle so that its FlutterView exists for the
        // Dart helper to call through.
        dart = new Dart(Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterView());
    }

    private Object audio(String status, Object... keysAndValues) throws InterruptedException {
        HashMap<String, Object> args = Dart.args(keysAndValues);
        // audio_status names the command; the other arguments come in key-value pairs.
        args.put("audio_status", status);
        Dart.Reply reply = dart.call("audio_recording", args);
        // Polls every 5 ms and fails after 20 s without a reply.
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(5)) {
            // Under Robolectric, starting a service only records the intent, so each one is passed
            // to the controller here for RecordService to run.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                service.withIntent(started).startCommand(0, 1);
            }
            // lets played files run to their end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Checked after the looper has run, so a reply posted to the main thread is seen.
            if (reply.count > 0) {
                break;
            }
            assertTrue("no reply to " + status, System.currentTimeMillis() < end);
        }
        // A null errorCode means success; on failure the message shows the whole reply.
        assertEquals(reply.toString(), null, reply.errorCode);
        return reply.value;
    }

    @Test
    public void recordingEndsInAnMp3ThatGoesUpAndComesBack() throws Exception {
        dart.signIn();
        assertEquals(true, await(dart.call("audio_permission", null)));
        String path = tmp.getRoot() + "/voice/note.mp3";
        audio("Recording", "audio_path", path);
        // Set only after Recording has started, so the 16000 samples go to a running recorder.
        samples.set(16000);
        // Waits until the source has handed out every sample, which means the recorder has read
        // them all.
        for (long end = System.currentTimeMillis() + 20000; samples.get() > 0; Thread.sleep(5)) {
            assertTrue("the microphone is not read", System.currentTimeMillis() < end);
        }
        assertEquals(path, audio("Stop_Recording", "audio_path", path));
        byte[] mp3 = Files.readAllBytes(new File(path).toPath());
        // An MP3 frame header begins with the byte 0xFF.
        assertEquals(0xFF, mp3[0] & 0xFF);

        assertEquals(true, audio("Upload_Audio", "audio_path", path, "Bucket", "voices", "Key", "ann/note.mp3"));
        String copy = tmp.getRoot() + "/back.mp3";
        assertEquals(true, audio("Download_Audio", "audio_path", copy, "Bucket", "voices", "Key", "ann/note.mp3"));
        assertArrayEquals(mp3, Files.readAllBytes(new File(copy).toPath()));
        // A key that was never uploaded answers false rather than an error.
        assertEquals(false, audio("Download_Audio", "audio_path", copy, "Bucket", "voices", "Key", "none.mp3"));

        // Deleting the folder removes the recording inside it.
        assertEquals(true, audio("Delete_Location_Record", "audio_path", tmp.getRoot() + "/voice"));
        assertFalse(new File(path).exists());
    }

    private Object await(Dart.Reply reply) throws InterruptedException {
        // Like audio(), but there are no service intents to deliver, and the limit is 5 s.
        for (long end = System.currentTimeMillis() + 5000; reply.count == 0; Thread.sleep(5)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply.value;
    }

    @Test
    public void voicePackageIsUnpackedPlayedAndReplaced() throws Exception {
        HashMap<String, Object> pack = new HashMap<>();
        pack.put("VoicePackage_Id", "pack-1");
        String dir = StoragePaths.getInstance().getVoicePackageDir() + "pack-1";
        // A package not yet unpacked gets its folder path back.
        assertEquals(dir, await(dart.call("prepare_directory", pack)));

        File archive = tmp.newFile("pack.tar.gz");
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(new FileOutputStream(archive)))) {
            for (String name : new String[]{"en/hello.mp3", "en/bye.mp3"}) {
                TarArchiveEntry entry = new TarArchiveEntry(name);
                // Each entry's content is the first 3 bytes of its own name.
                entry.setSize(3);
                tar.putArchiveEntry(entry);
                tar.write(name.getBytes(), 0, 3);
                tar.closeArchiveEntry();
            }
        }
        assertEquals(true, audio("Un_Tar_Gzip", "audio_path", archive.getPath(), "VoicePackage_Id", "pack-1"));
        // Once the package is unpacked, the same call answers an empty string instead of the path.
        assertEquals("", await(dart.call("prepare_directory", pack)));

        for (String name : new String[]{"/en/hello.mp3", "/en/bye.mp3"}) {
            // ShadowMediaPlayer only plays sources it has been told about: 100 ms long, with no
            // preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + name), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        assertEquals(true, audio("Play_Voice_Package", "VoicePackage_Id", "pack-1"));
        assertEquals(true, audio("Play", "audio_path", dir + "/en/bye.mp3"));
        assertEquals(true, audio("Pause_Voice_Package"));

        Files.write(new File(StoragePaths.getInstance().getOriginalDir() + "hello.mp3").toPath(), "orig".getBytes());
        // hello.mp3 from the original folder is copied over the package's file of that name, which
        // lies in the en subfolder.
        assertEquals(true, audio("Replace_Voice", "VoicePackage_Id", "pack-1", "File_Name", "hello.mp3"));
        assertEquals("orig", new String(Files.readAllBytes(new File(dir + "/en/hello.mp3").toPath())));
        // False because the original folder holds no bye.mp3.
        assertEquals(false, audio("Replace_Voice", "VoicePackage_Id", "pack-1", "File_Name", "bye.mp3"));
        // an original that no file of the package matches, a package without its folder
        Files.write(new File(StoragePaths.getInstance().getOriginalDir() + "gone.mp3").toPath(), "x".getBytes());
        assertEquals(false, audio("Replace_Voice", "VoicePackage_Id", "pack-1", "File_Name", "gone.mp3"));
        assertEquals(false, audio("Replace_Voice", "VoicePackage_Id", "pack-2", "File_Name", "gone.mp3"));
        assertEquals(false, audio("Play_Voice_Package", "VoicePackage_Id", "pack-2"));
    }

    @Test
    public void prepareDirectoryAnswersNullWhenTheFolderCannotBeMadeOrStorageIsRefused() throws Exception {
        HashMap<String, Object> pack = new HashMap<>();
        pack.put("VoicePackage_Id", "pack-3");
        // a file stands where the package's folder belongs
        new File(StoragePaths.getInstance().getVoicePackageDir()).mkdirs();
        // A plain file named pack-3 takes the folder's place, so the folder cannot be made and the
        // reply is null.
        assertTrue(new File(StoragePaths.getInstance().getVoicePackageDir() + "pack-3").createNewFile());
        Dart.Reply blocked = dart.call("prepare_directory", pack);
        assertNull(await(blocked));

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dart.Reply refused = dart.call("prepare_directory", pack);
        // Runs the call so the permission request has started an activity before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity started by the request is built and given a denial, as if the user had
        // refused.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(await(refused));
    }
}
