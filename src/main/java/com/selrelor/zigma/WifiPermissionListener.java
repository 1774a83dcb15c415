/*
 * Answers a Flutter request for the current Wi-Fi details after a Dexter permission check. With
 * every permission granted and GPS enabled, it replies with the platform helper's Wi-Fi map. With
 * GPS off, it hands the result to the activity's GPS dialog. If any permission is refused, it
 * hands the result to the permission-failed dialog.
 */
package com.selrelor.zigma;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;

class WifiPermissionListener implements MultiplePermissionsListener {

    final MainActivity activity;

    final MethodChannel.Result result;

    WifiPermissionListener(MainActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        //如果全都同意，进行下一步操作。
        if (report.areAllPermissionsGranted()) {

            // Wi-Fi details are read only while GPS is on; otherwise the result is passed on
            // rather than answered here.
            if (activity.isGpsEnabled()) {
                HashMap<String, Object> wifiMap = activity.getPlatformHelper().getWifiInfo();
                ChannelResults.success(result, wifiMap);
            } else {
                activity.showGpsDialog(result);
            }

        } else {
            activity.showPermissionFailedDialog(result);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
