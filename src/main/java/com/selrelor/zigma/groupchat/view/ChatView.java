package com.selrelor.zigma.groupchat.view;

import com.selrelor.zigma.model.SuperLinkBean;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * What the chat presenter and its callbacks show on the chat screen.
 */
public interface ChatView {

    /** A new message of the conversation; null only redraws the list. */
    void appendMessage(TIMMessage msg);

    /** A page of older messages, newest first. */
    void prependMessages(List<TIMMessage> msgs);

    void clearMessages();

    void refreshMessage(TIMMessageLocator locator);

    void onSendFailed(int code, String desc, TIMMessage msg);

    void onDraftChanged(TIMMessageDraft draft);

    void onTitleChanged(String title);

    void onRobotStop();

    /** A local line, not sent, with the links to show under it (nullable). */
    void appendLinkMessage(String text, List<SuperLinkBean> urls);

    void showToast(String text);
}
