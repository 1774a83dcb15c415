/*
 * Background request that submits a question through LambdaApi.submitQuestion. fetchResult gathers
 * the user's identity from the activity and UserInfoUtils and the language, app and system
 * versions from LanguageHelper. It then attaches the question map given at construction. On
 * failure it clears activity.isSelectingMore, and success has no effect here.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.groupchat.util.LanguageHelper;
import com.selrelor.zigma.groupchat.util.UserInfoUtils;
import com.selrelor.zigma.model.BaseLambdaResultInfo;
import com.selrelor.zigma.model.QuestionRequest2;
import com.selrelor.zigma.utils.net.BaseRequestTask;
import com.selrelor.zigma.utils.net.LambdaApi;
import com.selrelor.zigma.utils.net.ResponseBean;

import java.util.HashMap;

class QuestionInfoTask extends BaseRequestTask<BaseLambdaResultInfo> {

    final GroupChatActivity activity ;
    /**
     * This raw map is sent unchanged as the request's question info, and its contents are not
     * checked here.
     */
    final HashMap questionInfo ;

    QuestionInfoTask(GroupChatActivity activity, HashMap questionInfo) {
        this.activity = activity ;
        this.questionInfo = questionInfo ;
    }

    @Override
    public ResponseBean<BaseLambdaResultInfo> fetchResult() {

        QuestionRequest2 request = new QuestionRequest2();

        request.setIM_Identifier(activity.myId);
        // The account and area code come from stored preferences, and the area code is an empty
        // string when none is saved.
        request.setUser_Account(UserInfoUtils.getUserAccount()) ;
        request.setArea_Code(UserInfoUtils.getPlaceNum()) ;

        request.setUser_Region(UserInfoUtils.getRegionInfo());
        request.setSourceLanguageCode(LanguageHelper.getLanguageCode());

        request.setUser_App("Zigma");
        request.setAPP_Version(LanguageHelper.getAppVersion(activity));
        request.setSystem_Version(LanguageHelper.getSystemVersion());
        request.setQuestion_Info(questionInfo);
        return LambdaApi.submitQuestion(request) ;
    }

    @Override
    public void onFailure(ResponseBean<BaseLambdaResultInfo> result) {

        activity.isSelectingMore = false ;

    }

    @Override
    public void onSuccess(ResponseBean<BaseLambdaResultInfo> result) {
    }
}
