/*
 * Logs the result of the IM SDK's change to the user's own profile, with the error code and
 * description on failure. It does not change the activity.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMCallBack;

class ModifyProfileCallback implements TIMCallBack {

    final GroupChatActivity activity ;
    ModifyProfileCallback(GroupChatActivity activity) {this.activity = activity ;}

    @Override
    public void onError(int i, String s) {
        Logger.logInfo("look------", "modifySelfProfile failed: " + i + " desc" + s);
    }

    @Override
    public void onSuccess() {
        Logger.logInfo("look------", "modifySelfProfile success");
    }
}
