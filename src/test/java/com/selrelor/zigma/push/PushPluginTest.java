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

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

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
    private FlutterView dart;
    /** Calls that reach the Dart side, as "method" then arguments. */
    private final List<Object> toDart = new ArrayList<>();

    @Before
    public void setUp() {
        ChannelResults.init();
        activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        dart = activity.getFlutterView();
        dart.setDartSide((channel, method, arguments, callback) -> {
            toDart.add(method);
            toDart.add(arguments);
        });
        PushPlugin.register(activity.registrarFor("com.selrelor.zigma.push.PushPlugin"));
    }

    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Sends a call as the Dart side does and returns its replies. */
    private List<Object> call(String method, Object arguments) {
        final List<Object> replies = new ArrayList<>();
        dart.callMethod(CHANNEL, method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("not implemented");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    @Test
    public void initPushSdkSendsTheTokenToDart() {
        installPlayServices();
        assertTrue(call("init_push_sdk", null).isEmpty());

        Map<String, Object> info = new HashMap<>();
        info.put("token", FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());
        info.put("push_tool", "FCM");
        assertEquals(2, toDart.size());
        assertEquals("push_native_token_info", toDart.get(0));
        assertEquals(info, toDart.get(1));
    }

    @Test
    public void initPushSdkWithoutPlayServicesFetchesNothing() {
        call("init_push_sdk", null);
        assertTrue(toDart.isEmpty());
    }

    @Test
    public void topicIsSubscribedThenUnsubscribed() {
        installPlayServices();
        call("init_push_sdk", null);

        List<Object> replies = call("subscribe_push_topic", "home_42");
        assertEquals(1, replies.size());
        assertEquals(true, replies.get(0));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("home_42"));

        assertEquals(Collections.singletonList((Object) true), call("unsubscribe_push_topic", "home_42"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("home_42"));
    }

    @Test
    public void refusedTopicRepliesFalse() {
        installPlayServices();
        call("init_push_sdk", null);

        List<Object> replies = call("subscribe_push_topic", "home 42");
        assertEquals(1, replies.size());
        assertEquals(false, replies.get(0));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("home 42"));
    }
}
