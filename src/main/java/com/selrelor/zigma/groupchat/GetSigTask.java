/*
 * Background request that fetches a chat signature for the linker's identifier and then logs in
 * with it. On success the signature is saved in preferences, progress is reported at 60, and
 * loginWithSig continues the login. On failure MainActivity.initialized is cleared and progress is
 * still reported at 60.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.MainActivity;
import com.selrelor.zigma.model.GetSigResult;
import com.selrelor.zigma.model.QuestionRequest;
import com.selrelor.zigma.utils.AppPreferences;
import com.selrelor.zigma.utils.net.BaseRequestTask;
import com.selrelor.zigma.utils.net.LambdaApi;
import com.selrelor.zigma.utils.net.ResponseBean;

class GetSigTask extends BaseRequestTask<GetSigResult> {

    final ServiceLinker owner ;

    GetSigTask(ServiceLinker owner) {
        this.owner = owner ;
    }

    @Override
    public ResponseBean<GetSigResult> fetchResult() {

        QuestionRequest request = new QuestionRequest();
        request.setIdentifier(owner.identifier);

        return LambdaApi.fetchUserSig(request);
    }

    @Override
    public void onFailure(ResponseBean<GetSigResult> response) {

        MainActivity.initialized = false;
        if (owner.progressListener != null) {
            owner.progressListener.onProgress(60);
        }
    }

    @Override
    public void onSuccess(ResponseBean<GetSigResult> response) {

        GetSigResult getSigResult = response.getObject() ;
        // Stored before loginWithSig is called, so the saved value does not depend on how the
        // login turns out.
        AppPreferences.getInstance().setChatSig(getSigResult.getSig());
        if (owner.progressListener != null) {
            owner.progressListener.onProgress(60);
        }
        owner.loginWithSig(getSigResult.getSig());
    }

}
