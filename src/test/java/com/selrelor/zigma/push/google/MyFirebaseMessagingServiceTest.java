/*
 * Drives MyFirebaseMessagingService with messaging-event intents and checks three outcomes. Data
 * messages go to Dart as a JSON string under push_message_data. Notification messages are posted
 * as a system notification and not forwarded. A new token reaches Dart as push_native_token_info
 * with FCM as the tool. Each test first registers PushPlugin on a fresh FlutterActivity and wraps
 * its view in a Dart helper that records calls.
 */
package com.selrelor.zigma.push.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.Dart;
import com.selrelor.zigma.MainActivity;
import com.selrelor.zigma.push.PushPlugin;

import io.flutter.app.FlutterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private FlutterActivity activity;
    private Dart dart;

    @Before
    public void setUp() {
        ChannelResults.init();
        activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        dart = new Dart(activity.getFlutterView());
        PushPlugin.register(activity.registrarFor("com.selrelor.zigma.push.PushPlugin"));
    }

    /** Delivers a message as the messaging service receives it. */
    private void deliver(Intent message) {
        // This action marks the intent as a messaging event for the service base class to handle
        // as an incoming message.
        message.setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        // The service is built with the intent and started once; idling the main looper lets
        // anything it posts run before the checks.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataMessageReachesDartAsJson() {
        // "from" names the sender and is expected to stay out of the data map, while the other
        // extras go in.
        deliver(new Intent().putExtra("from", "/topics/home_42").putExtra("type", "alarm").putExtra("device", "d1"));

        Map<String, String> data = new HashMap<>();
        data.put("type", "alarm");
        data.put("device", "d1");
        assertEquals(1, dart.calls.size());
        assertEquals("push_message_data", dart.calls.get(0)[1]);
        // Parsing the JSON back into a Map makes the check independent of key order.
        assertEquals(data, new Gson().fromJson((String) dart.calls.get(0)[2], Map.class));
    }

    @Test
    public void notificationMessagePostsANotificationOpeningMainActivity() {
        // With only notification extras, the test expects a posted notification and no call to
        // Dart.
        deliver(new Intent().putExtra("notification.title", "Door").putExtra("notification.body", "Front door opened"));

        assertTrue(dart.calls.isEmpty());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Door", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Front door opened", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent must open MainActivity with FLAG_ACTIVITY_SINGLE_TOP, so a tap reuses
        // an instance already on top rather than stacking another.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue((opens.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void newTokenReachesDart() {
        // onNewToken is called directly on the created service, with no intent involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-2");
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> info = new HashMap<>();
        info.put("token", "token-2");
        info.put("push_tool", "FCM");
        assertEquals(1, dart.calls.size());
        assertEquals("push_native_token_info", dart.calls.get(0)[1]);
        assertEquals(info, dart.calls.get(0)[2]);
    }
}
