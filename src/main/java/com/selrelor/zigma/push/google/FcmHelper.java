/*
 * Static entry points for Firebase Cloud Messaging and Play Services. The token fetch and the
 * topic changes run as asynchronous tasks: the token lands in TokenListener, which passes it to
 * PushPlugin, and topic outcomes reach the waiting Flutter call through TopicSubscribeListener.
 * isPlayServicesAvailable answers synchronously.
 */
package com.selrelor.zigma.push.google;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

public class FcmHelper {

    public static void fetchInstanceId() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenListener());

    }

    public static void unsubscribeTopic(String topic, MethodChannel.Result result) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new TopicSubscribeListener(result));
    }

    public static boolean isPlayServicesAvailable(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        Logger.logDebug("推送 Google:",resultCode+"");
        // Any status other than SUCCESS, such as services missing or out of date, yields false;
        // the raw code is logged first to tell them apart.
        return resultCode == ConnectionResult.SUCCESS;
    }

    public static void subscribeTopic(String topic, MethodChannel.Result result) {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        Task<Void> topicTask = firebaseMessaging.subscribeToTopic(topic);

        topicTask.addOnCompleteListener(new TopicSubscribeListener(result));
    }

}
