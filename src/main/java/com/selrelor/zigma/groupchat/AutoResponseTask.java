/*
 * Runs one question from RobotController through BaseRequestTask: fetchResult calls LambdaApi with
 * the prepared request, and a success hands the answer's response data back to the controller.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.model.AutoResponseRequest;
import com.selrelor.zigma.model.AutoResponseResult;
import com.selrelor.zigma.utils.net.BaseRequestTask;
import com.selrelor.zigma.utils.net.LambdaApi;
import com.selrelor.zigma.utils.net.ResponseBean;

/**
 * Asks the auto-response function one question; a failed call gives no answer.
 */
class AutoResponseTask extends BaseRequestTask<AutoResponseResult> {
    final RobotController controller;
    final AutoResponseRequest request;

    AutoResponseTask(RobotController controller, AutoResponseRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public ResponseBean<AutoResponseResult> fetchResult() {
        return LambdaApi.requestAutoResponse(request);
    }

    @Override
    public void onSuccess(ResponseBean<AutoResponseResult> result) {
        // The response data may be null; onAnswer drops a null answer, and also any answer that
        // arrives after stop() switched robot mode off.
        controller.onAnswer(result.getObject().getResponseData());
    }

    @Override
    public void onFailure(ResponseBean<AutoResponseResult> result) {
    }
}
