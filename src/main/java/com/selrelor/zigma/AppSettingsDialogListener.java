package com.selrelor.zigma;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The permission-failed dialog's settings button: opens the app's details screen, whose return
 * runs the Wi-Fi check again under REQUEST_APP_SETTINGS.
 */
class AppSettingsDialogListener implements View.OnClickListener {
    final MainActivity activity;

    AppSettingsDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, MainActivity.REQUEST_APP_SETTINGS);
    }
}
