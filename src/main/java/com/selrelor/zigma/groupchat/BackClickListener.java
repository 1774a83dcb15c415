/*
 * Handles the back button of the chat screen: with a chat session and a non-empty target it shows
 * a hint and stays; otherwise it finishes the activity.
 */
package com.selrelor.zigma.groupchat;

import android.text.TextUtils;
import android.view.View;

class BackClickListener implements View.OnClickListener{

    final GroupChatActivity activity;

    BackClickListener(GroupChatActivity activity) {

        this.activity = activity ;
    }

    @Override
    public void onClick(View view) {
        if (activity.chatSession != null && !TextUtils.isEmpty(activity.targetId)) {
            activity.showBackHint();
            return;
        }
        activity.finish();
    }
}
