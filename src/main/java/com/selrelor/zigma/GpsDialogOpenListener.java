/*
 * Forwards a click on the GPS dialog's open button to MainActivity.openLocationSettings.
 */
package com.selrelor.zigma;

import android.view.View;

/**
 * The GPS dialog's open button.
 */
class GpsDialogOpenListener implements View.OnClickListener {
    final MainActivity activity;

    GpsDialogOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLocationSettings();
    }
}
