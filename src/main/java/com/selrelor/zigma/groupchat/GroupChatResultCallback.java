/*
 * Ignores the success flag: each result builds a new ServiceLinker for the activity, so repeated
 * results create repeated linkers.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.groupchat.callback.ResultCallback;

class GroupChatResultCallback implements ResultCallback {

    final GroupChatActivity activity ;
    GroupChatResultCallback(GroupChatActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onResult(boolean success) {
        new ServiceLinker(activity);

    }
}
