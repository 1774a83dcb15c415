/*
 * Handles a dialog button click: it dismisses the dialog, opens the system app-details settings
 * screen for the package named in the pending method call, and replies to that call. It reads the
 * call, activity and result from static PluginState, so these must be set before the click.
 */
package com.selrelor.zigma.wifi;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrelor.zigma.wifi.state.PluginState;

final class OpenSettingsClickListener implements View.OnClickListener {
    final Dialog dialog;

    OpenSettingsClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", PluginState.call.argument("packageName"),
                null);
        intent.setData(uri);
        PluginState.activity.startActivity(intent);
        // The pending call is answered with locationNotAllowed at once, not when the user returns
        // from settings.
        PluginState.result.success(ConnectionState.locationNotAllowed.name());
    }
}
