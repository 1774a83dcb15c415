/*
 * Static wrapper over the IM SDK's login and logout, and the private constructor stops instances
 * from being made.
 */
package com.selrelor.zigma.groupchat;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class IMAccountManager {

    private IMAccountManager() {
    }

    public static void login(String userId, String userSig, TIMCallBack callback) {
        // A null id or signature returns without calling the SDK, so the callback is not invoked
        // in that case.
        if (userId == null || userSig == null) return;
        TIMManager.getInstance().login(
                userId,
                userSig,
                callback);
    }

    public static void logout(TIMCallBack callback){

        TIMManager.getInstance().logout(callback);
    }

}
