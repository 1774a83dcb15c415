/*
 * Carries out one "audio_recording" call from the Dart side. run reads "audio_status" and does one
 * of three things: it answers at once, hands the result to a MainActivity method, or keeps the
 * result until a callback arrives. As a StateListener the object answers a stop request when the
 * MP3 recorder reports FINISH or an error. As a TransferListener it answers a download when the
 * transfer completes or fails. Each instance serves a single call, so its result, path and
 * callbacks belong to that call alone.
 */
package com.selrelor.zigma;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.selrelor.zigma.constants.AppConstants;
import com.selrelor.zigma.mp3encode.Mp3Recorder;
import com.selrelor.zigma.mp3encode.RecordService;
import com.selrelor.zigma.mp3encode.listener.StateListener;
import com.selrelor.zigma.utils.S3Uploader;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

/**
 * One "audio_recording" call, chosen by its "audio_status": recording to "audio_path", the
 * recording's upload and download, and the voice packages.
 */
class AudioCommand implements StateListener, TransferListener {
    final MainActivity activity;
    final MethodCall call;
    final MethodChannel.Result result;
    /**
     * Read once from "audio_path". It serves as the recording target, the upload source, the
     * download target, the file to delete or play, and the archive to unpack, and it is also the
     * value returned when recording stops.
     */
    final String path;

    AudioCommand(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        this.activity = activity;
        this.call = call;
        this.result = result;
        this.path = call.argument(AppConstants.audioPath);
    }

    void run() {
        String status = call.argument(AppConstants.audioStatus);
        // A switch on a null String throws NullPointerException, so a missing status is replaced
        // before matching. Any status no case matches gets notImplemented.
        switch (status == null ? "" : status) {
            case AppConstants.recording:
                // The path is split into a directory with a trailing slash and a file name. For
                // example, "/data/voice/rec.mp3" gives "/data/voice/" and "rec.mp3".
                File file = new File(path);
                RecordService.setOutputDir(file.getParent() + "/");
                RecordService.setFileName(file.getName());
                RecordService.startRecording(activity);
                // Answered as soon as recording starts, not when it ends.
                result.success(true);
                break;
            case AppConstants.stopRecording:
                if (RecordService.getState() == Mp3Recorder.RecorderState.IDLE) {
                    // nothing is being recorded
                    result.success(null);
                    break;
                }
                // Answered once the MP3 file is closed.
                RecordService.addStateListener(this);
                // The listener is added before the stop, so a FINISH or error reported while
                // stopping still reaches this object.
                RecordService.stopRecording(activity);
                break;
            case AppConstants.uploadAudio:
                S3Uploader.uploadFileWithResult(path, (String) call.argument(AppConstants.key),
                        (String) call.argument(AppConstants.bucket), result, 2);
                break;
            case AppConstants.downloadAudio:
                S3Uploader.createTransferUtility((String) call.argument(AppConstants.bucket))
                        .download((String) call.argument(AppConstants.key), new File(path)).setTransferListener(this);
                break;
            case AppConstants.deleteLocationRecord:
                activity.deleteRecursively(new File(path));
                result.success(true);
                break;
            case AppConstants.play:
                activity.playPlaylist(Collections.singletonList(path), result);
                break;
            case AppConstants.playVoicePackage:
                activity.requestWriteStorageForPlaylist(call, result);
                break;
            case AppConstants.pauseVoicePackage:
                activity.stopPlayback();
                result.success(true);
                break;
            case AppConstants.replaceVoice:
                activity.requestWriteStorageForRestore(call, result);
                break;
            case AppConstants.unTarGzip:
                // The archive at path is unpacked into the resolved voice package folder, and the
                // call gets the boolean from untar.
                result.success(untar(new File(path), new File(activity.resolveVoicePackagePath(call))));
                break;
            default:
                result.notImplemented();
        }
    }

    /** Unpacks a .tar.gz archive into dir. */
    static boolean untar(File archive, File dir) {
        // The file stream is buffered, then gunzipped, then read as tar. try-with-resources closes
        // the whole chain on success or failure.
        try (TarArchiveInputStream tar = new TarArchiveInputStream(
                new GZIPInputStream(new BufferedInputStream(new FileInputStream(archive))))) {
            TarArchiveEntry entry;
            while ((entry = tar.getNextTarEntry()) != null) {
                // Each entry name is resolved under dir, so "pack/a.mp3" becomes dir/pack/a.mp3.
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Parent folders are created for every file entry, because an archive need not
                    // list a directory entry before the files inside it.
                    target.getParentFile().mkdirs();
                    copy(tar, target);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write failure ends unpacking with false, and entries already written
            // stay on disk.
            return false;
        }
    }

    /**
     * Only the current entry is copied, because a TarArchiveInputStream read reports end of data
     * at the end of each entry. The stream is not closed here since getNextTarEntry goes on
     * reading it.
     */
    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }

    @Override
    public void onStateChanged(Mp3Recorder.RecorderState state) {
        // States other than FINISH leave the call waiting.
        if (state == Mp3Recorder.RecorderState.FINISH) {
            // detached first: a call is answered once
            RecordService.addStateListener(null);
            result.success(path);
        }
    }

    @Override
    public void onError(String error) {
        // An error also detaches this listener, then answers the call with the "record_error"
        // code.
        RecordService.addStateListener(null);
        result.error("record_error", error, null);
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED answers. Any other state leaves the call open for a later completion or
        // onError.
        if (state == TransferState.COMPLETED) {
            result.success(true);
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onError(int id, Exception ex) {
        // A failed download is answered with false rather than an error, so the Dart side gets a
        // boolean either way.
        result.success(false);
    }
}
