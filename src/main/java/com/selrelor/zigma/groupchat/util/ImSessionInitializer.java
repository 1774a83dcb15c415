package com.selrelor.zigma.groupchat.util;

import com.selrelor.zigma.groupchat.callback.ConversationNotifier;
import com.selrelor.zigma.groupchat.callback.MessageNotifier;

/**
 * Runs once an IM login has succeeded: from then on the session's new messages reach the
 * observers of MessageNotifier, and conversation changes those of ConversationNotifier.
 */
public class ImSessionInitializer {
    private ImSessionInitializer() {
    }

    public static void initSession() {
        MessageNotifier.getInstance();
        ConversationNotifier.getInstance();
    }
}
