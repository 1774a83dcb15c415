package com.selrelor.zigma;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Opens QRScannerActivity only when every requested permission is granted, else answers the scan
 * with null. The scan comes back to the activity under REQUEST_SCAN_QR.
 */
class QrScanPermissionListener implements MultiplePermissionsListener {

    final MainActivity activity;

    QrScanPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent qrIntent = new Intent(activity, QRScannerActivity.class);
            activity.startActivityForResult(qrIntent, MainActivity.REQUEST_SCAN_QR);
        } else {
            ChannelResults.success(activity.qrScanResult, null);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system prompt without showing a rationale.
        token.continuePermissionRequest();
    }
}
