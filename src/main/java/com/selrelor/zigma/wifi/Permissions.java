/*
 * Static helpers that check runtime permissions through ContextCompat, open the app's system
 * settings page, and start permission requests through ActivityCompat. The request codes let a
 * result listener match a response to its request; PermissionResultListener filters on
 * REQUEST_CODE_LOCATION. The check methods only read the current status and never prompt the user,
 * so a false result means a request still has to be made.
 */
package com.selrelor.zigma.wifi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class Permissions {

    private static final String TAG = "MNC";
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    /**
     * The value 1003 must be the code passed to requestPermissions for location, because the
     * result listener only acts on this code.
     */
    public static final int REQUEST_CODE_LOCATION = 1003;
    public static final int REQUEST_CODE_1004 = 1004;

    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    /* 存储读取权限 */
    public static final String PERMISSION_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;

    /*
     * 检测相机相关权限
     * */
    public static boolean hasCameraPermissions(Context context) {
        // True only when both camera and write-storage are granted; camera alone returns false.
        int cameraHasPermission = ContextCompat.checkSelfPermission(context, PERMISSION_CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(context, PERMISSION_WRITE_STORAGE);

        boolean results = PackageManager.PERMISSION_GRANTED == cameraHasPermission &&
                PackageManager.PERMISSION_GRANTED == storagePermission;
        return results;
    }

    /* 检查定位权限 */
    public static boolean hasLocationPermissions(Context context) {
        // Both fine and coarse location must be granted, so a device with only coarse location
        // granted returns false here, while hasFineLocationPermission checks fine location alone.
        int fineLocationPermissionStatus = ContextCompat.checkSelfPermission(context, PERMISSION_FINE_LOCATION);
        int coarseLocationPermissionStatus = ContextCompat.checkSelfPermission(context, PERMISSION_COARSE_LOCATION);

        return (PackageManager.PERMISSION_GRANTED == fineLocationPermissionStatus &&
                PackageManager.PERMISSION_GRANTED == coarseLocationPermissionStatus
        );

    }
    /* 检查精确定位权限 */
    public static boolean hasFineLocationPermission(Context context) {
        int fineLocationPermissionStatus = ContextCompat.checkSelfPermission(context,
                PERMISSION_FINE_LOCATION);
        return fineLocationPermissionStatus == PackageManager.PERMISSION_GRANTED;
    }
    /* 检查拨打电话权限 */
    public static boolean hasCallPhonePermission(Context context) {
        int callPhonePermission = ContextCompat.checkSelfPermission(context,
                PERMISSION_CALL_PHONE);
        return callPhonePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检测存储的读写权限
     *
     * @return 存储相关的权限已经被用户允许
     */
    public static boolean hasStoragePermissions(Context context) {
        // Read and write storage must both be granted for a true result.
        int readStoragePermissionRsp = ContextCompat.checkSelfPermission(context, PERMISSION_READ_STORAGE);
        int writeStoragePermissionRsp = ContextCompat.checkSelfPermission(context, PERMISSION_WRITE_STORAGE);

        return readStoragePermissionRsp == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermissionRsp == PackageManager.PERMISSION_GRANTED;
    }

    /*
     * 打开权限配置页面
     * */
    public static void openAppSettings(Context context) {
        final Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings screen is addressed by a package: URI built from this context's own package
        // name, which opens that app's details page.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 申请动态权限
     */
    public static void requestPermissions(Activity callback, int requestCode, String... permissions) {
        // The outcome is not returned here; it arrives later in the activity's permission
        // callback, tagged with requestCode.
        ActivityCompat.requestPermissions(callback, permissions, requestCode);
    }
}
