// Stand-in for the Tencent IM SDK's TIMConversationExt: the conversation calls kept in the
// extension package, passed on to the conversation.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        conversation.getMessage(count, last, cb);
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        conversation.revokeMessage(msg, cb);
    }

    public boolean hasDraft() {
        return conversation.hasDraft();
    }

    public TIMMessageDraft getDraft() {
        return conversation.getDraft();
    }

    public void setDraft(TIMMessageDraft draft) {
        conversation.setDraft(draft);
    }

    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        conversation.setReadMessage(msg, cb);
    }
}
