/*
 * Reports the result of ChatPresenter.revokeMessage: an error is logged with its code and shown to
 * the user as a toast with its description, while success is logged and broadcast as a null
 * message through MessageNotifier so observers refresh.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.groupchat.callback.MessageNotifier;
import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMCallBack;

class RevokeMessageCallback implements TIMCallBack {
    final ChatPresenter presenter;

    RevokeMessageCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String desc) {
        Logger.logVerbose("ChatPresenter", "revoke error " + code);
        presenter.view.showToast("revoke error " + desc);
    }

    @Override
    public void onSuccess() {
        Logger.logVerbose("ChatPresenter", "revoke success");
        MessageNotifier.getInstance().notifyMessage(null);
    }
}
