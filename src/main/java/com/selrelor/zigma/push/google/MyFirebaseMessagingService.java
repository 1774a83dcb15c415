/*
 * Handles Firebase Cloud Messaging callbacks for the app. Refreshed tokens go to PushPlugin under
 * "FCM". A message with a data payload is passed to PushPlugin, while a notification-only message
 * becomes a system notification that opens MainActivity when tapped. Sent, deleted and failed-send
 * callbacks only log.
 */
package com.selrelor.zigma.push.google;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selrelor.zigma.MainActivity;
import com.selrelor.zigma.R;
import com.selrelor.zigma.push.PushPlugin;
import com.selrelor.zigma.utils.Logger;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String logTag = "google 推送";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Logger.logDebug("Google-推送 on new token", token);
        // Makes the same call as TokenListener, so tokens from startup fetches and from refreshes
        // arrive by one path.
        PushPlugin.setPushToken("FCM", token);
    }
    
    private void ignoreToken(String token){

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Logger.logDebug(logTag, "From: " + remoteMessage.getFrom());

        // Data takes priority: a message carrying both data and a notification goes only to
        // PushPlugin and shows nothing here.
        if (remoteMessage.getData().size() > 0) {
            Logger.logDebug(logTag, "Message data payload: " + remoteMessage.getData());

            PushPlugin.sendMessageData(remoteMessage.getData(), false);
        } else if (remoteMessage.getNotification() != null) {
            Logger.logDebug(logTag, "Message Notification Body: " +
                    remoteMessage.getNotification().toString());
            Logger.logDebug(logTag, "Message  data: " +
                    remoteMessage.getData().toString());
            // This branch runs only when the data map is empty, so showNotification receives no
            // extras from here.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData());
        }


    }

    private void logTaskDone() {
        Logger.logDebug(logTag, "Short lived task is done.");
    }

    private void showNotification(String title, String message, Map<String, String> messageData) {
        Intent intent = new Intent(this, MainActivity.class);
        // With SINGLE_TOP, a MainActivity already on top receives the intent in place instead of a
        // new copy being started.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each data pair becomes a string extra under its own key, so the activity can read the
        // payload after a tap.
        if (messageData != null && messageData.size() > 0) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : messageData.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtras(bundle);
        }
        // FLAG_ONE_SHOT lets this pending intent fire once only; Android 12 and later also need
        // FLAG_IMMUTABLE or FLAG_MUTABLE. The request code is always 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 ,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // A null or empty title falls back to the app name, so the notification always has a
        // heading.
        String notificationTitle =
                TextUtils.isEmpty(title) ? getString(R.string.app_name) : title;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id here must match the one created below, or Android 8 and later will not
        // post the notification.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(notificationTitle)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8. Creating one that already exists keeps its current
        // importance, so the channel can safely be created on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                    "zigma",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The id is always 0, so each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0 , notificationBuilder.build());

    }

    private void sendNotification(String title, String message, Map<String, String> messageData) {



        showNotification(title, message, messageData);
    }

    @Override
    public void onMessageSent(@NonNull String msgId) {
        super.onMessageSent(msgId);
        Logger.logDebug("推送--google-onMessageSent", msgId);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Logger.logDebug("推送--google-onDeletedMessages", "---");
    }

    @Override
    public void onSendError(@NonNull String msgId, @NonNull Exception e) {
        super.onSendError(msgId, e);
        Logger.logDebug("推送--google-onSendError", msgId);
        // The stack trace goes to standard error, while only the message id passes through Logger.
        e.printStackTrace();
    }
}
