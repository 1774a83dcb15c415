/*
 * Shared fixtures for the AWS and group-chat tests. signIn stores the credentials and IdentityInfo
 * that the app reads through AppPreferences, then drops any session left by an earlier test.
 * listen hooks a recording sink into ChannelResults. signIn has to run before a test's first
 * AwsClientManager.getInstance.
 */
package com.selrelor.zigma.aws;

import android.content.Context;

import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.model.IdentityInfo;
import com.selrelor.zigma.utils.AppPreferences;
import com.selrelor.zigma.utils.StoragePaths;

import org.robolectric.RuntimeEnvironment;

import io.flutter.plugin.common.EventChannel;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** A signed-in user as the app stores one, and ways to wait for what reaches the Dart side. */
public final class AwsTestSupport {
    public static final String LOGIN = "ann@example.com";
    public static final String BUCKET = "zigma-user-bucket";

    /** Stores the login and identity info, S3 objects under s3Dir, and drops any earlier session. */
    public static void signIn(File s3Dir) {
        // The S3 directory property is set first, before anything below can build AWS clients.
        System.setProperty("aws.s3.dir", s3Dir.getPath());
        Context app = RuntimeEnvironment.getApplication();
        // ChannelResults, StoragePaths and an AppPreferences on "SharedPreferences_comm" are set
        // up before AppPreferences.getInstance() is used below; the constructed object is not
        // kept.
        ChannelResults.init();
        StoragePaths.init(app);
        new AppPreferences("SharedPreferences_comm", Context.MODE_PRIVATE);
        IdentityInfo info = new IdentityInfo();
        info.setDeveloper_Provider_Name("login.zigma");
        info.setIdentity_Pool_Id("ap-southeast-1:pool");
        info.setIdentity_Id("ap-southeast-1:ann");
        info.setToken("token-1");
        info.setRegion_Info("ap-southeast-1");
        info.setEnd_Point("iot.example");
        info.setMqttClientId("app-ann");
        // "65" and the bucket are stored with the login; tests that need another user overwrite
        // only the login afterwards.
        AppPreferences.getInstance().saveLoginCredentials(LOGIN, "pw", BUCKET, "65");
        AppPreferences.getInstance().saveIdentityInfo(info);
        // Dropping the session here makes the next getInstance build from the credentials just
        // saved; clearing the listener stops a listener from an earlier test being called.
        AwsClientManager.logout2(true);
        AwsClientManager.setGroupChatListener(null);
    }

    /** Events that reach the "platform_2_flutter" sink from now on. */
    public static List<Object> listen() throws Exception {
        final List<Object> events = new ArrayList<>();
        // setAccessible lets the call through even if setEventSink is not visible from this
        // package.
        Method set = ChannelResults.class.getDeclaredMethod("setEventSink", EventChannel.EventSink.class);
        set.setAccessible(true);
        // Only success is recorded; errors and end of stream are ignored. The list is a plain
        // ArrayList, filled on whatever thread the app sends from.
        set.invoke(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void endOfStream() {
            }
        });
        return events;
    }
}
