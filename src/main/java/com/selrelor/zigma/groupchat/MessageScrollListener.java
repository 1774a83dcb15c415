/*
 * Loads older messages when the message list comes to rest at its top. onScroll records the first
 * visible position, and onScrollStateChanged checks it once scrolling goes idle.
 */
package com.selrelor.zigma.groupchat;

import android.widget.AbsListView;

class MessageScrollListener implements AbsListView.OnScrollListener {

    private int scrollPosition ;
    final GroupChatActivity activity ;
    MessageScrollListener(GroupChatActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        // Reached the top of the list: load earlier messages
        if (scrollPosition == 0) {
            // Without a session there is nothing to load from.
            if (activity.chatSession == null) {
                return;
            }
            // The earliest loaded message is passed as the anchor, or null when the list is empty.
            activity.chatSession.loadMessages(activity.messages.size() > 0 ? activity.messages.get(0).getMessage() : null);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollPosition = firstVisibleItem;
    }
}
