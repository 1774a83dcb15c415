/*
 * Receives the result of ChatPresenter.deleteFriend; both handlers are empty, so neither the view
 * nor the presenter learns the outcome.
 */
package com.selrelor.zigma.groupchat;

import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.List;

class DeleteFriendsCallback implements TIMValueCallBack<List<TIMFriendResult>> {
    final ChatPresenter presenter;

    DeleteFriendsCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String desc) {
        //错误码 code 和错误描述 desc，可用于定位请求失败原因
        //错误码 code 列表请参见错误码表
    }

    @Override
    public void onSuccess(List<TIMFriendResult> resultList) {
    }
}
