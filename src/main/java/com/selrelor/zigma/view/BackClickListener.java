/*
 * Click handler that closes the current screen by casting the title view's stored context to
 * Activity and finishing it.
 */
package com.selrelor.zigma.view;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TitleView titleView;

    BackClickListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        ((Activity) titleView.context).finish();
    }
}
