/*
 * Builds a chat row around a new TIMMessage holding one text element, taking its side from the
 * isSelf argument rather than from the message. showMessage fills the bubble that getBubble
 * prepares, then adds one underlined blue view per link. A tap on a link goes through openLink,
 * which acts with the context kept at construction.
 */
package com.selrelor.zigma.groupchat.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelor.zigma.groupchat.ChatConstants;
import com.selrelor.zigma.groupchat.GroupChatActivity;
import com.selrelor.zigma.groupchat.MessageAdapter;
import com.selrelor.zigma.model.SuperLinkBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * A local row of the robot chat, never sent: the user's question (self) or a robot or status line
 * with its links. A link with a Url opens it; a KeyWord link asks the robot that keyword.
 */
public class RobotTextMessage extends ChatMessage {
    /**
     * Used to start activities from a tap; a KeyWord link has an effect only when this is a
     * GroupChatActivity.
     */
    private final Context screen;
    private final List<SuperLinkBean> links;
    private final boolean self;

    public RobotTextMessage(Context context, String text, List<SuperLinkBean> links, boolean isSelf) {
        super(new TIMMessage());
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        this.screen = context;
        this.links = links;
        this.self = isSelf;
    }

    public String getText() {
        return ((TIMTextElem) message.getElement(0)).getText();
    }

    @Override
    public boolean isSelf() {
        return self;
    }

    @Override
    public void showMessage(MessageAdapter.MessageViewHolder holder, Context context) {
        LinearLayout bubble = getBubble(holder);
        // getBubble set the sender and the send state from an unsent message; a local row shows no
        // name and no sending spinner.
        holder.senderName.setText("");
        holder.sendingProgress.setVisibility(View.GONE);
        TextView view = new TextView(context);
        view.setText(getText());
        bubble.addView(view);
        // With null links the row is just the text; an empty list adds no link views either.
        if (links == null) {
            return;
        }
        for (final SuperLinkBean link : links) {
            TextView linkView = new TextView(context);
            linkView.setText(link.getKey());
            linkView.setTextColor(0xFF1565C0);
            linkView.setPaintFlags(linkView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLink(link);
                }
            });
            bubble.addView(linkView);
        }
    }

    private void openLink(SuperLinkBean link) {
        // A non-empty Url takes precedence over the type. Failing that, a KeyWord link passes its
        // value to the activity's appendLocalText, and any other link does nothing.
        if (!TextUtils.isEmpty(link.getUrl())) {
            screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl())));
        } else if (ChatConstants.KEYWORD_KEY.equals(link.getType()) && screen instanceof GroupChatActivity) {
            ((GroupChatActivity) screen).appendLocalText(link.getValue());
        }
    }
}
