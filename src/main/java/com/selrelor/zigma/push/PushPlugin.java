/*
 * Bridges a Flutter method channel to push services. register stores the registrar and the channel
 * in static fields and installs the handler. Dart calls then start FCM setup or change topic
 * subscriptions, while setPushToken and sendMessageData send the token and message data back to
 * Dart over the same channel. The static platform field stays null until setPushToken runs, and
 * topic calls act only when it names FCM. So register must run before everything else, and a token
 * must arrive before subscriptions take effect.
 */
package com.selrelor.zigma.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.push.google.FcmHelper;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class PushPlugin implements MethodChannel.MethodCallHandler {

    public static final String PLATFORM_FCM = "FCM";
    public static final String PLATFORM_HUAWEI = "HUAWEI";
    public static final String PLATFORM_XIAOMI = "XIAOMI";
    public static final String PLATFORM_OPPO = "OPPO";
    public static final String PLATFORM_VIVO = "VIVO";
    /**
     * Shared by all instances. onMethodCall reads its context, so register must set it first.
     */
    private static PluginRegistry.Registrar registrar;
    private static MethodChannel channel;
    private static final String TAG = "推送 MyPushManager";
    private static final String METHOD_INIT_PUSH_SDK = "init_push_sdk";//初始化
    private static final String METHOD_PUSH_NATIVE_TOKEN_INFO = "push_native_token_info";//返回token
    private static final String METHOD_PUSH_MESSAGE_DATA = "push_message_data";//返回push回来的数据
    private static final String METHOD_SUBSCRIBE_PUSH_TOPIC = "subscribe_push_topic";//订阅
    private static final String METHOD_UNSUBSCRIBE_PUSH_TOPIC = "unsubscribe_push_topic";//取消订阅
    /**
     * Holds the last platform passed to setPushToken and decides which service the topic calls
     * use.
     */
    private static String platform;

    public static void register(PluginRegistry.Registrar registrar) {
        PushPlugin.registrar = registrar;
        channel = new MethodChannel(registrar.messenger(), "com.selrelor.zigma/push");
        channel.setMethodCallHandler(new PushPlugin());
    }

    /**
     * Only PLATFORM_FCM forwards the topic and result to FcmHelper. Any other platform, including
     * XIAOMI, which has no case here, does nothing.
     */
    public void unsubscribeFcmTopic(String topic, MethodChannel.Result result) {
        if (platform != null) {
            switch (platform) {
                case PLATFORM_HUAWEI:
                    break;
                case PLATFORM_OPPO:
                    break;
                case PLATFORM_VIVO:
                    break;
                case PLATFORM_FCM:
                    FcmHelper.unsubscribeTopic(topic,result);
                    break;
            }
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method == null) {
            return;
        }
        switch (call.method) {
            case METHOD_INIT_PUSH_SDK:
                // Replies null at once; the token comes later as its own call.
                initPushSdk(registrar.context());
                result.success(null);
                break;
            case METHOD_SUBSCRIBE_PUSH_TOPIC:
                // The arguments are cast straight to String, so a non-string argument throws
                // ClassCastException.
                handleTopic((String) call.arguments,result);
                break;
            case METHOD_UNSUBSCRIBE_PUSH_TOPIC:
                unsubscribeFcmTopic((String) call.arguments,result);
                break;
            default:
                result.notImplemented();
        }
    }


    public void initPushSdk(Context context) {
        // Without Google Play services, nothing is started here.
        if (FcmHelper.isPlayServicesAvailable(context)) {
            Logger.logDebug(TAG, "Google服务可用");
            FcmHelper.fetchInstanceId();
        }
    }

    /**
     * Uses the same dispatch as unsubscribeFcmTopic: only FCM acts.
     */
    public void handleTopic(String topic, MethodChannel.Result result) {
        if (platform != null) {
            switch (platform) {
                case PLATFORM_HUAWEI:
                    break;
                case PLATFORM_OPPO:
                    break;
                case PLATFORM_VIVO:
                    break;
                case PLATFORM_XIAOMI:
                    break;
                case PLATFORM_FCM:
                    FcmHelper.subscribeTopic(topic,result);
                    break;
            }
        }
    }

    public static void setPushToken(String platform, String token) {
        // Stored before sending, so later topic calls go to this platform.
        PushPlugin.platform = platform;
        Map map = new HashMap();
        map.put("token", token);
        map.put("push_tool", platform);
        // Dart receives a map with the keys token and push_tool.
        ChannelResults.invokeMethod(channel, METHOD_PUSH_NATIVE_TOKEN_INFO, map,false);
    }

    public static void sendMessageData( Map map,boolean waitForDart) {
        try {
            // The map is sent as a JSON string rather than as a map. Any exception during
            // serializing or sending is printed and swallowed, so callers get no failure signal.
            String json = GsonUtils.getGson().toJson(map);
            Logger.logDebug("------结果：", json);
            ChannelResults.invokeMethod(channel, METHOD_PUSH_MESSAGE_DATA, json, waitForDart);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
