package com.selrelor.zigma.groupchat.model;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.selrelor.zigma.groupchat.MessageAdapter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.text.DateFormat;
import java.util.Date;

/**
 * One row of the chat list: the IM message it stands for and how the row shows it.
 */
public abstract class ChatMessage {
    /**
     * A row shows its time when it is the first one or this many seconds after the one before.
     */
    private static final long TIME_GAP_SECONDS = 5 * 60;

    protected final TIMMessage message;
    private TIMMessage previousMessage;
    private String description;

    protected ChatMessage(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setPreviousMessage(TIMMessage previousMessage) {
        this.previousMessage = previousMessage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * Fills the row's views for this message.
     */
    public abstract void showMessage(MessageAdapter.MessageViewHolder holder, Context context);

    /**
     * Shows the row's side, time, sender and send state, and returns the emptied bubble that the
     * subclass fills with the content.
     */
    protected LinearLayout getBubble(MessageAdapter.MessageViewHolder holder) {
        boolean self = isSelf();
        holder.leftPanel.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightPanel.setVisibility(self ? View.VISIBLE : View.GONE);
        boolean showTime = previousMessage == null
                || message.timestamp() - previousMessage.timestamp() >= TIME_GAP_SECONDS;
        holder.systemMessage.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                .format(new Date(message.timestamp() * 1000)));
        holder.senderName.setText(message.getSender());
        holder.sendingProgress.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        holder.sendError.setVisibility(message.status() == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
        holder.rightDesc.setVisibility(description == null ? View.GONE : View.VISIBLE);
        holder.rightDesc.setText(description);
        LinearLayout bubble = self ? holder.rightMessage : holder.leftMessage;
        bubble.removeAllViews();
        return bubble;
    }
}
