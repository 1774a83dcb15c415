/*
 * Turns the messages BaseRequestTask posts into calls of its onSuccess or onFailure on the
 * Handler's thread.
 */
package com.selrelor.zigma.utils.net;

import android.os.Handler;
import android.os.Message;

class ResultHandler implements Handler.Callback {
    final BaseRequestTask owner;

    ResultHandler(BaseRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case BaseRequestTask.MSG_SUCCESS:
                owner.onSuccess((ResponseBean) msg.obj);
                break;
            case BaseRequestTask.MSG_FAILURE:
                ResponseBean obj = (ResponseBean) msg.obj;
                // Info is overwritten whenever the object is null, even if a message was set.
                // RequestExecutor's exception text, for example, becomes "error info unknown".
                if (obj.getInfo() == null || obj.getObject() == null) {
                    obj.setInfo("error info unknown");
                }
                owner.onFailure(obj);
                break;
        }
        // Unknown message codes are ignored but still reported as handled.
        return true;
    }
}
