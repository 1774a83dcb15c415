package com.selrelor.zigma.groupchat.model;

import android.content.Context;

import com.selrelor.zigma.groupchat.MessageAdapter;
import com.tencent.imsdk.TIMMessage;

/**
 * A message that carries only custom data, no content to show; the chat list leaves it out.
 */
public class StatusMessage extends ChatMessage {

    public enum StatusType {
        TYPING, INVALID
    }

    public StatusMessage(TIMMessage message) {
        super(message);
    }

    public StatusType getStatusType() {
        return StatusType.INVALID;
    }

    @Override
    public void showMessage(MessageAdapter.MessageViewHolder holder, Context context) {
        getBubble(holder);
    }
}
