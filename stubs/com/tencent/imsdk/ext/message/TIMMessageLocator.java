// Stand-in for the Tencent IM SDK's TIMMessageLocator: the fields that find a stored message again.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

public class TIMMessageLocator {
    private String conversationId;
    private TIMConversationType conversationType;
    private long seq;
    private long rand;
    private long timestamp;
    private boolean self;
    private boolean revoked;

    public TIMMessageLocator() {
    }

    public TIMMessageLocator(String conversationId, TIMConversationType conversationType, long seq, long rand,
                             long timestamp, boolean self, boolean revoked) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.seq = seq;
        this.rand = rand;
        this.timestamp = timestamp;
        this.self = self;
        this.revoked = revoked;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setRand(long rand) {
        this.rand = rand;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public String getConversationId() {
        return conversationId;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }

    public long getSeq() {
        return seq;
    }

    public long getRand() {
        return rand;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRevokedMsg() {
        return revoked;
    }
}
