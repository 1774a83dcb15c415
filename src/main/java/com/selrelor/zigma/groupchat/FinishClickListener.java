/*
 * Click listener that calls finish() on the given GroupChatActivity, whichever view was clicked.
 */
package com.selrelor.zigma.groupchat;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    FinishClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
