/*
 * Runs when the storage permission check for a voice restore call ends. If every requested
 * permission was granted, it asks MainActivity to restore the file named by "File_Name" inside the
 * resolved voice package folder, handing over the call's result. Otherwise it answers false
 * through ChannelResults. A rationale prompt simply lets the request continue.
 */
package com.selrelor.zigma;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * Puts a voice file back from its original copy once storage may be written; false when it may not.
 */
class FileCopyPermissionListener implements MultiplePermissionsListener {
    final MainActivity activity;
    final MethodCall call;
    final MethodChannel.Result result;

    FileCopyPermissionListener(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        this.activity = activity;
        this.call = call;
        this.result = result;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.restoreFile(activity.resolveVoicePackagePath(call), (String) call.argument("File_Name"), result);
        } else {
            ChannelResults.success(result, false);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // The request goes on without showing any explanation to the user.
        token.continuePermissionRequest();
    }
}
