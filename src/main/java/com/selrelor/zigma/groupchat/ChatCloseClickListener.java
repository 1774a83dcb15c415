package com.selrelor.zigma.groupchat;

import android.text.TextUtils;
import android.view.View;

import com.tencent.imsdk.TIMConversationType;

class ChatCloseClickListener  implements View.OnClickListener {

    final GroupChatActivity activity ;

    ChatCloseClickListener(GroupChatActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onClick(View view) {
        // Deletes the local one-to-one conversation and the agent as a friend, and stops listening
        // before finishing. Without a session or target, it only finishes.
        if (activity.chatSession != null && !TextUtils.isEmpty(activity.targetId)) {
            activity.friendLoader.deleteConversation(TIMConversationType.C2C, activity.targetId);
            activity.chatSession.deleteFriend(activity.targetId);
            activity.chatSession.stop();
        }
        activity.finish();
    }
}
