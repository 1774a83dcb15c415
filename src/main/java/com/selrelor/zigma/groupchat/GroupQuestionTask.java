/*
 * Background request that asks the backend, through LambdaApi.checkProblemSolved, whether the
 * problem tied to the user's IM identifier is solved. fetchResult builds a QuestionRequest2 that
 * carries only activity.myId and returns the backend's response.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.model.BaseLambdaResultInfo;
import com.selrelor.zigma.model.QuestionRequest2;
import com.selrelor.zigma.utils.net.BaseRequestTask;
import com.selrelor.zigma.utils.net.LambdaApi;
import com.selrelor.zigma.utils.net.ResponseBean;

class GroupQuestionTask extends BaseRequestTask<BaseLambdaResultInfo> {

    final GroupChatActivity activity ;
    GroupQuestionTask(GroupChatActivity activity) {
        this.activity = activity ;
    }
    @Override
    public ResponseBean<BaseLambdaResultInfo> fetchResult() {
        QuestionRequest2 request = new QuestionRequest2();
        // myId is read when the request runs, not when the task is built, so it must be set by
        // then.
        request.setIM_Identifier(activity.myId);
        return LambdaApi.checkProblemSolved(request) ;
    }

    @Override
    public void onFailure(ResponseBean<BaseLambdaResultInfo> result) {
    }

    @Override
    public void onSuccess(ResponseBean<BaseLambdaResultInfo> baseLambdaResultInfoResponseBean) {

    }
}
