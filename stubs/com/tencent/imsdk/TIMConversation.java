// Stand-in for the Tencent IM SDK's TIMConversation: a handle on the messages the in-process
// service keeps for one (type, peer).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Always the empty string here, whatever the conversation type; the real SDK gives the group's
     * name for a group conversation.
     */
    public String getGroupName() {
        return "";
    }

    public TIMConversationType getType() {
        return type;
    }

    private List<TIMMessage> stored() {
        return TIMManager.getInstance().messagesOf(this);
    }

    public long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage msg : stored()) {
            if (!msg.read) {
                count++;
            }
        }
        return count;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().send(this, msg, true, cb);
    }

    /**
     * An online message reaches the peer but is not kept.
     */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().send(this, msg, false, cb);
    }

    /**
     * Marks every message up to msg read; a null msg means up to the latest.
     */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        for (TIMMessage stored : stored()) {
            if (msg == null || stored.seq <= msg.seq) {
                stored.read = true;
            }
        }
        if (cb != null) {
            cb.onSuccess();
        }
    }

    /**
     * Up to count messages older than last (null: from the latest), newest first.
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> stored = stored();
        List<TIMMessage> result = new ArrayList<>();
        for (int i = stored.size() - 1; i >= 0 && result.size() < count; i--) {
            if (last == null || stored.get(i).seq < last.seq) {
                result.add(stored.get(i));
            }
        }
        cb.onSuccess(result);
    }

    public void findMessages(List<TIMMessageLocator> locators, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> result = new ArrayList<>();
        for (TIMMessage msg : stored()) {
            for (TIMMessageLocator locator : locators) {
                if (new TIMMessageExt(msg).checkEquals(locator)) {
                    result.add(msg);
                    break;
                }
            }
        }
        cb.onSuccess(result);
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        if (!msg.self || !stored().contains(msg)) {
            cb.onError(TIMManager.ERR_NOT_FOUND, "not a sent message of this conversation");
            return;
        }
        msg.status = TIMMessageStatus.HasRevoked;
        cb.onSuccess();
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }
}
