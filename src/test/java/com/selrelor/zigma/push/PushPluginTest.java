/*
 * Exercises PushPlugin over its method channel as the Dart side would. init_push_sdk replies once,
 * and when the com.google.android.gms package is installed the FCM token then reaches Dart; topic
 * subscribe and unsubscribe reply with a Boolean and change FirebaseMessaging's topic set. Each
 * test builds a fresh FlutterActivity, a Dart helper on its view and a new plugin registration.
 * Replies arrive only after the main looper is idled.
 */
package com.selrelor.zigma.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.Dart;

import io.flutter.app.FlutterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushPluginTest {
    private static final String CHANNEL = "com.selrelor.zigma/push";
    private FlutterActivity activity;
    private Dart dart;

    @Before
    public void setUp() {
        ChannelResults.init();
        activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        dart = new Dart(activity.getFlutterView());
        PushPlugin.register(activity.registrarFor("com.selrelor.zigma.push.PushPlugin"));
    }

    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // With the package registered in the shadow PackageManager the token is fetched; the test
        // without it expects no call to Dart.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Sends a call as the Dart side does and returns its replies. */
    private List<Object> call(String method, Object arguments) {
        Dart.Reply reply = dart.call(CHANNEL, method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> replies = new ArrayList<>();
        // One entry per reply, so a test sees a method that replies twice or never, not just the
        // last value.
        for (int i = 0; i < reply.count; i++) {
            replies.add(reply.value);
        }
        return replies;
    }

    @Test
    public void initPushSdkSendsTheTokenToDart() {
        installPlayServices();
        // init_push_sdk replies exactly once, with null.
        assertEquals(Collections.singletonList(null), call("init_push_sdk", null));

        Map<String, Object> info = new HashMap<>();
        // The expected token is read from FirebaseInstanceId, so the test relies on no fixed
        // value.
        info.put("token", FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());
        info.put("push_tool", "FCM");
        assertEquals(1, dart.calls.size());
        // Index 1 of a recorded call is the method name and index 2 its arguments.
        assertEquals("push_native_token_info", dart.calls.get(0)[1]);
        assertEquals(info, dart.calls.get(0)[2]);
    }

    @Test
    public void initPushSdkWithoutPlayServicesFetchesNothing() {
        call("init_push_sdk", null);
        // Without the package, not even a token message reaches Dart.
        assertTrue(dart.calls.isEmpty());
    }

    @Test
    public void topicIsSubscribedThenUnsubscribed() {
        installPlayServices();
        call("init_push_sdk", null);

        List<Object> replies = call("subscribe_push_topic", "home_42");
        assertEquals(1, replies.size());
        assertEquals(true, replies.get(0));
        // The subscription must land in FirebaseMessaging's topic set, not just be acknowledged.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("home_42"));

        assertEquals(Collections.singletonList((Object) true), call("unsubscribe_push_topic", "home_42"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("home_42"));
    }

    @Test
    public void refusedTopicRepliesFalse() {
        installPlayServices();
        call("init_push_sdk", null);

        // A topic name containing a space is refused: the single reply is false and nothing is
        // subscribed.
        List<Object> replies = call("subscribe_push_topic", "home 42");
        assertEquals(1, replies.size());
        assertEquals(false, replies.get(0));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("home 42"));
    }
}
