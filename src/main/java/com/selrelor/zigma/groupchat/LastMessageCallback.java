/*
 * Handles each one-message fetch from ConversationPresenter.loadConversations: errors are only
 * logged, and a non-empty result has its first message passed to the view's onSnsTipsReceived, so
 * an empty conversation reaches the view with nothing.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

class LastMessageCallback implements TIMValueCallBack<List<TIMMessage>> {
    final ConversationPresenter presenter;

    LastMessageCallback(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String desc) {
        Logger.logInfo("ConversationPresenter", "get message error" + desc);
    }

    @Override
    public void onSuccess(List<TIMMessage> msgs) {
        if (msgs.size() > 0) {
            presenter.view.onSnsTipsReceived(msgs.get(0));
        }
    }
}
