/*
 * Reports the outcome of a Dexter multi-permission request back to Flutter as a boolean. It
 * answers true only when every permission was granted, and false otherwise. A short toast tells
 * the user when the request failed. Rationale callbacks are logged and the request is continued.
 * Exceptions thrown while handling the report are printed, not rethrown.
 */
package com.selrelor.zigma;

import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

class PermissionResultListener implements MultiplePermissionsListener {

    final MainActivity activity;

    final MethodChannel.Result result;

    PermissionResultListener(MainActivity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        try {
            // 所有权限授权成功
            if (report.areAllPermissionsGranted()) {
                Logger.logDebug("--------", "权限请求成功");
                ChannelResults.success(result, true);
            } else {
                Logger.logDebug("--------", "权限请求失败");
                // The toast uses the activity as its Context and appears before false is sent, so
                // the user sees why the action stopped.
                Toast.makeText(activity, "权限请求失败", Toast.LENGTH_SHORT).show();
                ChannelResults.success(result, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        Logger.logDebug("--------", "权限唐朝");
        // With no rationale UI, continuing the token moves straight on to the system dialog.
        token.continuePermissionRequest();
    }
}
