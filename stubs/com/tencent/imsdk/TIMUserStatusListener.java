// Stand-in for the Tencent IM SDK's TIMUserStatusListener: told when the login is lost.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
