/*
 * Passes a Flutter method call on to the activity's prepareDirectory once Dexter reports that
 * every requested permission was granted. If any permission is refused, it replies itself with
 * null. Rationale callbacks are logged and the request is continued, so the user still gets the
 * system prompt. An exception thrown while handling the report is printed, not rethrown.
 */
package com.selrelor.zigma;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

class MethodPermissionListener implements MultiplePermissionsListener {

    final MainActivity activity;

    final MethodCall call;

    final MethodChannel.Result result;

    MethodPermissionListener(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        this.activity = activity;
        this.call = call;
        this.result = result;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        try {
            // 所有权限授权成功
            if (report.areAllPermissionsGranted()) {
                // The reply to result is left to prepareDirectory; this listener answers a refusal
                // itself, with null.
                activity.prepareDirectory(call, result);
            } else {
                ChannelResults.success(result, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        Logger.logDebug("--------", "权限唐朝");
        // Continuing the token without showing any rationale UI lets Dexter go on to the system
        // permission dialog.
        token.continuePermissionRequest();
    }

}
