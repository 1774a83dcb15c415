package com.selrelor.zigma.groupchat.model;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * Turns an IM message into a chat row, by the kind of its first element.
 */
public class MessageFactory {
    private MessageFactory() {
    }

    /**
     * Null for a message without elements or of a kind the chat does not show (videos, tips).
     */
    public static ChatMessage create(TIMMessage message) {
        TIMElem elem = message.getElement(0);
        if (elem == null) {
            return null;
        }
        switch (elem.getType()) {
            case Text:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case File:
                return new FileMessageBuilder(message);
            case Custom:
                return new StatusMessage(message);
            default:
                return null;
        }
    }
}
