package com.selrelor.zigma.groupchat;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cjt2325.cameralibrary.listener.JCameraListener;

/**
 * Hands a taken photo (saved to the cache) or a recorded video back to the chat and closes the
 * shoot page.
 */
class CameraResultListener implements JCameraListener {
    final ShootActivity activity;

    CameraResultListener(ShootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        Intent data = new Intent();
        data.putExtra(ChatConstants.PHOTO_PATH_KEY, activity.saveBitmap(bitmap));
        activity.setResult(GroupChatActivity.RESULT_PHOTO, data);
        activity.finish();
    }

    @Override
    public void recordSuccess(String url, Bitmap firstFrame) {
        Intent data = new Intent();
        data.putExtra(ChatConstants.VIDEO_PATH_KEY, url);
        activity.setResult(GroupChatActivity.RESULT_VIDEO, data);
        activity.finish();
    }
}
