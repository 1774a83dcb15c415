package com.selrelor.zigma;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Opens the album or the camera, by the request code it was made for, once both may be used; null when they may not.
 */
class CameraStoragePermissionListener implements MultiplePermissionsListener {
    final MainActivity activity;
    final int code;

    CameraStoragePermissionListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            if (code == MainActivity.REQUEST_PICK_IMAGE) {
                activity.pickImage();
            } else {
                activity.captureImage();
            }
        } else {
            ChannelResults.success(activity.cropResult, null);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
