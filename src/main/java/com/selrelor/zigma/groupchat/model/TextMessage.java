/*
 * Defines the chat item for plain text. It wraps either a received or stored TIMMessage, or a new
 * one holding the given text. showMessage joins every text element of the wrapped message into a
 * single TextView and adds it to the holder's bubble.
 */
package com.selrelor.zigma.groupchat.model;

import android.content.Context;
import android.widget.TextView;

import com.selrelor.zigma.groupchat.MessageAdapter;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * A text message.
 */
public class TextMessage extends ChatMessage {

    /** A received or stored message. */
    public TextMessage(TIMMessage message) {
        super(message);
    }

    /**
     * Builds an outgoing message from scratch: a new TIMMessage with exactly one text element
     * holding the text's string form.
     */
    public TextMessage(CharSequence text) {
        super(new TIMMessage());
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text.toString());
        message.addElement(elem);
    }

    @Override
    public void showMessage(MessageAdapter.MessageViewHolder holder, Context context) {
        // Text elements are joined in element order with no separator, and any other element kind
        // is skipped. A message with no text elements shows an empty TextView.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        TextView view = new TextView(context);
        view.setText(text);
        getBubble(holder).addView(view);
    }
}
