/*
 * Hosts the camera view full screen and saves captured photos into the image cache. onCreate wires
 * the camera listeners and checks permissions to set permissionsGranted; onResume, onPause and
 * onRequestPermissionsResult then drive the camera view from that flag, and a refused permission
 * closes the screen. saveBitmap writes a bitmap as PNG to a new CacheFiles image file and returns
 * its path, or an empty string on failure.
 */
package com.selrelor.zigma.groupchat;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cjt2325.cameralibrary.JCameraView;
import com.selrelor.zigma.R;
import com.selrelor.zigma.groupchat.util.CacheFiles;
import com.selrelor.zigma.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera capture screen built on JCameraView. The view's onResume() is called only once storage,
 * audio and camera permissions are all granted.
 */
public class ShootActivity extends AppCompatActivity {
    /**
     * Request code for the permission request; results carrying any other code are ignored.
     */
    private final int requestCode = 100;
    private JCameraView cameraView;
    /**
     * Becomes true only once storage, audio and camera permissions are all held; set by
     * requestPermissions and onRequestPermissionsResult.
     */
    private boolean permissionsGranted = false;

    @Override
    protected void onStart() {
        super.onStart();
        // From KitKat on, the immersive sticky flags hide the status and navigation bars with a
        // stable layout; older versions only get the fullscreen flag. Done in onStart, so it is
        // applied again each time the screen becomes visible.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot);

        cameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "wbCamera");

        // Capture results and the left button go to CameraResultListener and CameraCloseListener,
        // each holding this activity.
        cameraView.setJCameraLisenter(new CameraResultListener(this));

        cameraView.setLeftClickListener(new CameraCloseListener(this));

        // Must run after cameraView is assigned, because the permission result handler calls
        // cameraView.onResume().
        requestPermissions();
    }

    /**
     * Creates a new cache image file, writes the bitmap at quality 100 (ignored for lossless PNG)
     * and returns the file's path. If the file cannot be opened or written, the error is printed
     * and an empty string is returned, so callers must check for it.
     */
    public String saveBitmap(Bitmap bitmap) {
        File file = CacheFiles.createFile(CacheFiles.CacheType.IMG);
        FileOutputStream outputStream = null;
        try {
            Logger.logVerbose("FileCache", "Saving File To Cache " + file.getPath());
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return file.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        return "";
    }

    private void requestPermissions() {
        // Runtime permissions exist only from Android M on; all three are requested together when
        // any one is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
            ||  ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA },
                        requestCode);
                // Stays false until the user answers, so onResume skips the camera meanwhile.
                permissionsGranted = false;
            } else {
                permissionsGranted = true;
            }
        } else {
            // Granted at install time.
            permissionsGranted = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused on every onPause, even when the camera was never resumed because permissions were
        // still pending.
        cameraView.onPause();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The indices follow the request order: storage, audio, camera. Example: {GRANTED, DENIED,
        // GRANTED} counts one refusal, so a toast is shown and the screen finishes; only zero
        // refusals start the camera. An empty array, as when the request is cancelled, leaves the
        // flag false and the screen open.
        if (requestCode == this.requestCode) {
            if (grantResults.length >= 1) {
                int resultCount = 0;
                resultCount += (grantResults[0] != PackageManager.PERMISSION_GRANTED) ? 1 : 0;
                resultCount += (grantResults[1] != PackageManager.PERMISSION_GRANTED) ? 1 : 0;
                resultCount += (grantResults[2] != PackageManager.PERMISSION_GRANTED) ? 1 : 0;
                if (resultCount == 0) {
                    permissionsGranted = true;
                    // Started here because onResume may already have run while the flag was still
                    // false.
                    cameraView.onResume();
                } else {
                    Toast.makeText(ShootActivity.this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the permission dialog is still pending this flag is false, so onResume() waits for
        // onRequestPermissionsResult instead.
        if (permissionsGranted) {
            cameraView.onResume();
        }
    }
}
