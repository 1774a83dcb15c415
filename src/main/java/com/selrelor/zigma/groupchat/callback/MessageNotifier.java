package com.selrelor.zigma.groupchat.callback;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Hands each new IM message to its observers. It registers itself for the SDK's incoming messages
 * when first created; a null message asks the observers to redraw only.
 */
public class MessageNotifier extends Observable implements TIMMessageListener {
    private static MessageNotifier instance;

    private MessageNotifier() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized MessageNotifier getInstance() {
        if (instance == null) {
            instance = new MessageNotifier();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            notifyMessage(msg);
        }
        return false;
    }

    public void notifyMessage(TIMMessage msg) {
        setChanged();
        notifyObservers(msg);
    }
}
