/*
 * Runs when the storage permission check for a voice package playback ends. When every permission
 * is granted, it gathers the package folder's files into a list and passes that list with the
 * result to MainActivity.playPlaylist, which answers the call. When any permission is refused, the
 * call gets false through ChannelResults.
 */
package com.selrelor.zigma;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays every MP3 file of a voice package once storage may be read; false when it may not.
 */
class FileListPermissionListener implements MultiplePermissionsListener {
    final MainActivity activity;
    final MethodCall call;
    final MethodChannel.Result result;

    FileListPermissionListener(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        this.activity = activity;
        this.call = call;
        this.result = result;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            List<String> files = new ArrayList<>();
            // Files found under the resolved voice package folder are added to the list. The third
            // argument is passed as null.
            activity.collectFiles(new File(activity.resolveVoicePackagePath(call)), files, null);
            activity.playPlaylist(files, result);
        } else {
            ChannelResults.success(result, false);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
