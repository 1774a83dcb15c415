package com.selrelor.zigma.groupchat.callback;

import java.util.Observable;

/**
 * Tells its observers that the conversations changed and must be loaded again.
 */
public class ConversationNotifier extends Observable {
    private static ConversationNotifier instance;

    private ConversationNotifier() {
    }

    public static synchronized ConversationNotifier getInstance() {
        if (instance == null) {
            instance = new ConversationNotifier();
        }
        return instance;
    }
}
