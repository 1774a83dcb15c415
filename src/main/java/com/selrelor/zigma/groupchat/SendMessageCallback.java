/*
 * Completes ChatPresenter.sendMessage, keeping the original message so a failure can be reported
 * to the view with it, since onError receives only a code and description.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.groupchat.callback.MessageNotifier;
import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

class SendMessageCallback implements TIMValueCallBack<TIMMessage> {
    final TIMMessage message;
    final ChatPresenter presenter;

    SendMessageCallback(ChatPresenter presenter, TIMMessage timMessage) {
        this.presenter = presenter;
        this.message = timMessage;
    }

    @Override
    public void onError(int code, String desc) {
        Logger.logWarning("look---sendMessage--", "sendMessage error" + code);
        //错误码 code 和错误描述 desc，可用于定位请求失败原因
        //错误码 code 含义请参见错误码表
        presenter.view.onSendFailed(code, desc, message);
    }

    /**
     * Success sends a null notice, not the sent message: ChatPresenter.update lets null through
     * its filter and passes it to the view, while ConversationPresenter ignores it.
     */
    @Override
    public void onSuccess(TIMMessage msg) {
        //发送消息成功
        MessageNotifier.getInstance().notifyMessage(null);
        Logger.logWarning("look---sendMessage--", "sendMessage onSuccess");
    }
}
