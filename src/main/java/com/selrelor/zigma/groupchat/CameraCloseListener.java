package com.selrelor.zigma.groupchat;

import com.cjt2325.cameralibrary.listener.ClickListener;

/**
 * The camera view's close button leaves the shoot page without a result.
 */
class CameraCloseListener implements ClickListener {
    final ShootActivity activity;

    CameraCloseListener(ShootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
