/*
 * Completes ChatPresenter.loadMessages: both outcomes clear the presenter's loading flag so the
 * next page can be requested, and on success the page is prepended to the view.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

class LoadMessagesCallback implements TIMValueCallBack<List<TIMMessage>> {
    final ChatPresenter presenter;

    LoadMessagesCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String desc) {
        presenter.loading = false;
        Logger.logInfo("ChatPresenter", "get message error" + desc);
    }

    @Override
    public void onSuccess(List<TIMMessage> msg) {
        presenter.loading = false;
        presenter.view.prependMessages(msg);
        // The page is scanned only until the first message carrying a customer-service region,
        // which checkCsMessage stores in the presenter.
        for (TIMMessage message : msg) {
            if (presenter.checkCsMessage(message)) {
                break;
            }
        }
    }
}
