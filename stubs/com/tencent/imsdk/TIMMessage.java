// Stand-in for the Tencent IM SDK's TIMMessage: elements plus what the in-process service records
// when the message is sent or delivered (sender, sequence, status, read state, conversation).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong lastUniqueId = new AtomicLong();
    private static final Random random = new Random();

    private final List<TIMElem> elems = new ArrayList<>();
    private final long uniqueId = lastUniqueId.incrementAndGet();
    private final long rand = random.nextInt(Integer.MAX_VALUE);
    String sender;
    boolean self = true;
    long time = System.currentTimeMillis() / 1000;
    long seq;
    boolean read = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    // Back reference; transient so that the message serialises without a cycle.
    transient TIMConversation conversation;

    public TIMMessage() {
        String user = TIMManager.getInstance().loginUser;
        sender = user == null ? "" : user;
    }

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public long getElementCount() {
        return elems.size();
    }

    List<TIMElem> elements() {
        return elems;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    public String getMsgId() {
        return String.valueOf(uniqueId);
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public long timestamp() {
        return time;
    }

    public boolean isPeerReaded() {
        return false;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * Null until the message is stored in a conversation.
     */
    public TIMMessageLocator getMessageLocator() {
        if (conversation == null || seq == 0) {
            return null;
        }
        return new TIMMessageLocator(conversation.getPeer(), conversation.getType(), seq, rand, time,
                self, status == TIMMessageStatus.HasRevoked);
    }
}
