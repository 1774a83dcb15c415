/*
 * Receives the IM friend list and decides how the chat starts. When there is a friend, it becomes
 * the chat target and the chat is started with it. With none, loading stops, the list scrolls down
 * and the card dialog is shown with the activity as its listener.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

class FriendListCallback implements TIMValueCallBack<List<TIMFriend>> {

    final GroupChatActivity activity ;

    FriendListCallback(GroupChatActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onSuccess(List<TIMFriend> timFriends) {



        if (timFriends.size()>0){
            // Only the first friend is used, and any others in the list are ignored.
            activity.targetId = timFriends.get(0).getIdentifier();
            activity.startChat(activity.targetId);
        }else{

            activity.setLoadingState(0);
            activity.scrollToBottom();
            // Any exception from setting up or showing the dialog is printed and goes no further.
            try {
                activity.cardDialog.setCardOperationListener(activity);
                activity.cardDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int i, String s) {
        Logger.logInfo("look------", "getFriendList err code = " + i);
        // Handled as no friends: loading stops and the card is offered.
        onSuccess(new ArrayList<TIMFriend>());
    }
}
