/*
 * Writes a push intent's extras to the error log: first each extra key with its string value, then
 * the message id, command type and notification id.
 */
package com.selrelor.zigma.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Set;

public class PushIntentLogger {

    private String logTag = "intent 数据";

    private void logIntent(Intent intent) {
        if (intent != null) {
            String msgId = intent.getStringExtra("_push_msgid");
            String callType = intent.getStringExtra("_push_cmd_type");
            // -1 is logged when the intent has no notification id extra.
            int notifyId = intent.getIntExtra("_push_notifyid", -1);
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> keySet = bundle.keySet();
                String result;
                for (String key : keySet) {
                    // Bundle.getString gives null for a value that is not a string, so such keys
                    // are logged as "content = null".
                    result = bundle.getString(key);
                    Log.e(logTag, "receive data from push, key = " + key + ", content = " + result);
                }
            }
            Log.e(logTag, "receive data from push, msgId = " + msgId + ", cmd = " + callType + ", notifyId = " + notifyId);
        } else {
            Log.e(logTag, "intent = null");
        }
    }


}
