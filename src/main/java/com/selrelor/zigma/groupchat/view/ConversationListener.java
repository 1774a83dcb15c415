package com.selrelor.zigma.groupchat.view;

import com.tencent.imsdk.TIMMessage;

/**
 * What the conversation presenter reports: messages of any conversation as they arrive.
 */
public interface ConversationListener {

    void onMessageReceived(TIMMessage msg);

    /** Any new message; an add-friend tip in it starts the chat with that user. */
    void onSnsTipsReceived(TIMMessage msg);
}
