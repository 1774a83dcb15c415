// Stand-in for the camera library's JCameraView (the library is not served and drives the camera
// device): a plain view with a left (close) button as its first child. Between onResume and
// onPause the "camera" is open: capture() hands the listener a solid-colour picture, record()
// writes a small video file under the save path and hands its path plus a first frame.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {
    private String saveVideoPath;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private boolean previewing;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View leftButton = new View(context);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        addView(leftButton, new LayoutParams(120, 120));
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    /** Takes a picture; nothing happens while the camera is closed. */
    public void capture() {
        if (previewing && cameraListener != null) {
            cameraListener.captureSuccess(frame());
        }
    }

    /** Records a short video; nothing happens while the camera is closed. */
    public void record() throws IOException {
        if (!previewing || cameraListener == null) {
            return;
        }
        File dir = new File(saveVideoPath);
        dir.mkdirs();
        File video = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        FileOutputStream out = new FileOutputStream(video);
        try {
            out.write(new byte[1024]);
        } finally {
            out.close();
        }
        cameraListener.recordSuccess(video.getPath(), frame());
    }

    private Bitmap frame() {
        int width = getWidth() > 0 ? getWidth() : 640;
        int height = getHeight() > 0 ? getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }
}
