/*
 * Completes ChatPresenter.sendOnlineMessage: a failure passes the code, description and original
 * message to the view, while success does nothing, unlike SendMessageCallback, which notifies
 * observers.
 */
package com.selrelor.zigma.groupchat;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

class SendOnlineMessageCallback implements TIMValueCallBack<TIMMessage> {
    final TIMMessage message;
    final ChatPresenter presenter;

    SendOnlineMessageCallback(ChatPresenter presenter, TIMMessage timMessage) {
        this.presenter = presenter;
        this.message = timMessage;
    }

    @Override
    public void onError(int code, String desc) {
        //错误码 code 和错误描述 desc，可用于定位请求失败原因
        //错误码 code 含义请参见错误码表
        presenter.view.onSendFailed(code, desc, message);
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        //发送消息成功
    }
}
