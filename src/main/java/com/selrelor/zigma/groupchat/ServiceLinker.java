package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.MainActivity;
import com.selrelor.zigma.groupchat.util.ImSessionInitializer;
import com.selrelor.zigma.groupchat.util.UserInfoUtils;
import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.utils.net.TaskExecutor;
import com.tencent.imsdk.TIMCallBack;

/**
 * Signs the chat in to IM when the app has not: the user's sig from the cloud (GetSigTask), then
 * the IM login, after which the chat loads its friend list.
 */
public class ServiceLinker {

    /** Told how far the linking got. */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    final GroupChatActivity activity;
    String identifier;
    ProgressListener progressListener;

    public ServiceLinker(GroupChatActivity activity) {
        this.activity = activity;
        identifier = UserInfoUtils.getZigmaUserId();
        TaskExecutor.execute(new GetSigTask(this));
    }

    void loginWithSig(String sig) {
        IMAccountManager.login(identifier, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.logInfo("ServiceLinker", "IM login failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                MainActivity.initialized = true;
                ImSessionInitializer.initSession();
                activity.onReconnect();
            }
        });
    }
}
