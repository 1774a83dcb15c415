/*
 * Completion callback for the instance ID fetch started by FcmHelper.fetchInstanceId. On success
 * it hands the token to PushPlugin under "FCM" and logs it. On failure it only logs the reason.
 */
package com.selrelor.zigma.push.google;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.selrelor.zigma.push.PushPlugin;
import com.selrelor.zigma.utils.Logger;

final class TokenListener implements OnCompleteListener<InstanceIdResult> {

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            InstanceIdResult result = task.getResult();
            // A successful task with no result ends quietly, leaving any earlier token in place.
            if (result == null) {
                return;
            }
            String newToken = result.getToken();
            PushPlugin.setPushToken("FCM", newToken);
            Logger.logDebug("google-推送token", newToken);
        } else {
            Exception e = task.getException();
            // A failure without an exception is not logged at all.
            if (e == null) {
                return;
            }
            Logger.logDebug("google-推送getInstanceId failed", e.getMessage());

        }
    }
}
