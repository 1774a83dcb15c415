/*
 * Keeps one process-wide set of AWS clients (IoT, IoT data, S3 with a transfer utility, Lambda)
 * and one MQTT manager, all in static fields and built together by getInstance from the identity
 * stored in AppPreferences. A developer-authenticated Cognito identity provider feeds one caching
 * credentials provider, which every client and the MQTT connection use for signing. Incoming MQTT
 * payloads pass through onMessageReceived, which decompresses some topics and forwards each
 * message as a type/body map through postEvent. logout2 tears this state down and nulls instance,
 * so the next getInstance call rebuilds everything from the stored identity. Most MQTT helpers
 * return quietly or only log when no manager exists or a call throws.
 */
package com.selrelor.zigma.aws;

import android.text.TextUtils;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.iot.AWSIotClient;
import com.amazonaws.services.iotdata.AWSIotDataClient;
import com.amazonaws.services.lambda.AWSLambdaClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.selrelor.zigma.TApplication;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.constants.S3BucketHelper;
import com.selrelor.zigma.groupchat.callback.ResultCallback;
import com.selrelor.zigma.model.IdentityInfo;
import com.selrelor.zigma.tim_plugin.ZigmaTimManager;
import com.selrelor.zigma.utils.AppPreferences;
import com.selrelor.zigma.utils.CompressionUtils;
import com.selrelor.zigma.utils.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public class AwsClientManager {
    private static AWSIotDataClient iotDataClient;
    private static AWSIotClient iotClient;
    private static AmazonS3Client s3Client;
    private static AWSLambdaClient lambdaClient;
    private static CognitoCachingCredentialsProvider credentialsProvider;
    private static DeveloperIdentityProvider identityProvider;
    private static volatile AwsClientManager instance;
    private static TransferUtility transferUtility;
    private static AWSIotMqttManager mqttManager;
    /**
     * Called with true only when getInstance finishes building a new set of clients; it is not
     * called when the build fails or an instance already exists.
     */
    private static ResultCallback groupChatListener;

    //MQTT连接状态的回调
    private static AWSIotMqttClientStatusCallback connectionStatusCallback = new MqttStatusCallback();

    private static IdentityInfo identityInfo;

    //订阅设备数据回调类
    private static AWSIotMqttNewMessageCallback messageCallback = new MqttMessageCallback();

    private static boolean active = true;


    /**
     * Topics recorded by subscribeTopic and replayed by resubscribeTopics. Created lazily in
     * getInstance and set back to null by logout2(true).
     */
    private static HashSet<String> subscribedTopics;

    public static void disconnectMqtt() {
        if (mqttManager != null) {
            mqttManager.disconnect();
        }
    }

    public static AWSLambdaClient getSharedLambdaClient() {
        return lambdaClient;
    }

    /**
     * Builds every client on the first call from the identity stored in AppPreferences. instance
     * is assigned only once every client is built, so other threads never see it half built. An
     * exception part way is only logged and keeps no instance, so the next call builds again; the
     * failed call still gets a manager, whose clients may be null.
     */
    public static AwsClientManager getInstance() {
        if (instance == null) {
            synchronized (AwsClientManager.class) {
                if (instance == null) {
                    try {
                        Logger.logDebug("获取Lambda单例", "创建单例");

                        if (subscribedTopics == null) {
                            subscribedTopics = new HashSet<>();
                        }

                        active = true;


                        // Read before the clients are built because sendKeepAlive builds its topic
                        // from it.
                        deviceId = AppPreferences.getInstance().getLoginName();
                        identityInfo = AppPreferences.getInstance().getIdentityInfo();
                        Logger.logDebug("获取到的身份认证信息", identityInfo.toString());

                        final String identityPoolId = identityInfo.getIdentity_Pool_Id();
                        final String identityId = identityInfo.getIdentity_Id();
                        final String token = identityInfo.getToken();
                        final String region = identityInfo.getRegion_Info();
                        final String endpoint = identityInfo.getEnd_Point();
                        final String providerName = identityInfo.getDeveloper_Provider_Name();

                        // One region name drives the Cognito provider, every client's region and
                        // the Lambda region, so all clients end up in the same region.
                        Regions regionInfo = Regions.fromName(region);
                        identityProvider = new DeveloperIdentityProvider(null, identityPoolId, regionInfo);
                        // In the China region the token is not passed to setCredentials; it goes
                        // in a logins map keyed by that region's Cognito endpoint instead.
                        if (regionInfo == Regions.CN_NORTH_1) {
                            identityProvider.setCredentials(providerName, identityId, null);
                            HashMap<String,String> map = new HashMap<String, String>();
                            map.put("cognito-identity.cn-north-1.amazonaws.com.cn",token);
                            identityProvider.setLogins(map);
                        } else {
                            identityProvider.setCredentials(providerName, identityId, token);
                        }

                        ClientConfiguration clientConfiguration = new ClientConfiguration();
                        // Both timeouts are 45000 ms (45 s), and this single configuration is
                        // shared by the credentials provider and every client built below.
                        clientConfiguration.setConnectionTimeout(45000);
                        clientConfiguration.setSocketTimeout(45000);

                        credentialsProvider = new CognitoCachingCredentialsProvider(
                                TApplication.getContext(),
                                identityProvider,
                                regionInfo,clientConfiguration);
                        // Drops any cached credentials so the provider fetches them again for the
                        // identity just loaded and does not reuse an earlier login's.
                        credentialsProvider.clear();

                        // Must run after identityInfo and credentialsProvider are set: it reads
                        // the client id and endpoint from identityInfo and connects with
                        // credentialsProvider.
                        initMqttManager();
                        iotClient = new AWSIotClient(credentialsProvider, clientConfiguration);
                        iotClient.setRegion(Region.getRegion(region));

                        iotDataClient = new AWSIotDataClient(credentialsProvider, clientConfiguration);
                        iotDataClient.setEndpoint(endpoint);
                        iotDataClient.setRegion(Region.getRegion(region));

                        s3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(region), clientConfiguration);
                        transferUtility = TransferUtility.builder()
                                .context(TApplication.getContext())
                                .defaultBucket(S3BucketHelper.getBucket())
                                .s3Client(s3Client)
                                .build();

                        lambdaClient = new AWSLambdaClient(credentialsProvider, clientConfiguration);
                        lambdaClient.setRegion(Region.getRegion(regionInfo));
                        Logger.logDebug("创建AWS各种客户端成功", "");
                        instance = new AwsClientManager();

                        if (groupChatListener != null) {
                            groupChatListener.onResult(true);
                        }
                    } catch (Exception e) {
                        Logger.logDebug("创建Iot客户端出现异常", "---");
                        e.printStackTrace();
                    }
                }
            }
        }

        return instance != null ? instance : new AwsClientManager();
    }

    private static String deviceId;


    /**
     * Not added to subscribedTopics, so resubscribeTopics does not replay this topic.
     */
    public static void subscribeDeviceUpgradeTopic() {
        if (mqttManager == null) {
            return;
        }
        try {
            String topic = "Zigma/device_upgrade/response";
            Logger.logDebug("设备注册话题订阅", topic);
            getInstance().getMqttManager().subscribeToTopic(topic,
                    AWSIotMqttQos.QOS0, messageCallback);
        } catch (Exception e) {
            Logger.logDebug("设备注册话题订阅出错，MQtt未链接", "Zigma/device_upgrade/response");
            e.printStackTrace();
        }
    }

    public static void connectMqtt() {
        if (mqttManager != null) {
            try {
                // The connection signs with the shared Cognito credentials, and status changes go
                // to connectionStatusCallback.
                mqttManager.connect(credentialsProvider, connectionStatusCallback);
            } catch (Exception e) {
                Logger.logDebug("mqtt链接异常", "---");
                e.printStackTrace();
            }
        }
    }

    public static void resubscribeTopics() {
        try {
            // A single exception ends the whole loop, so the remaining topics stay unsubscribed
            // until the next call.
            for (String topic : subscribedTopics) {
                getInstance().getMqttManager().subscribeToTopic(topic,
                        AWSIotMqttQos.QOS0,
                        messageCallback);
            }
        } catch (Exception e) {
            Logger.logInfo("MyLambdaFactory重新订阅话题失败", "MQTT并未链接成功,\n");
            e.printStackTrace();
        }
    }


    private AwsClientManager() {
    }

    public static void unsubscribeDeviceUpgradeTopic() {
        try {
            String upgradeTopic = "Zigma/device_upgrade/response";
            Logger.logDebug("取消订阅话题：", upgradeTopic);
            // When no instance exists yet, getInstance builds the full set of clients before this
            // unsubscribe runs.
            getInstance().getMqttManager().unsubscribeTopic(
                    upgradeTopic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AmazonS3Client getS3Client() {
        return s3Client;
    }

    public AWSIotClient getIotClient() {
        return iotClient;
    }

    public AWSIotDataClient getIotDataClient() {
        return iotDataClient;
    }

    public AWSLambdaClient getLambdaClient() {
        return lambdaClient;
    }

    public CognitoCachingCredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    public DeveloperIdentityProvider getIdentityProvider() {
        return identityProvider;
    }

    public TransferUtility getTransferUtility() {
        return transferUtility;
    }

    public AWSIotMqttManager getMqttManager() {
        return mqttManager;
    }

    /**
     * Returns the same object as getTransferUtility; both return the one utility bound to the
     * default bucket.
     */
    public TransferUtility getUploadTransferUtility() {
        return transferUtility;
    }

    /**
     * 重新连接MQTT
     */
    public void reconnectMqtt() {
        if (mqttManager == null) {
            return;
        }
        // Clears the manager's pending automatic reconnect state before connectMqtt starts a fresh
        // connection.
        mqttManager.resetReconnect();

        connectMqtt();
    }

    public void sendKeepAlive() {
        try {
            // The topic ends with the login name stored at build time, e.g. a login of "u1" gives
            // "Zigma/keep/alive/notify/u1".
            String deviceTopicName = "Zigma/keep/alive/notify/" + deviceId;
            Logger.logDebug("发送话题：", deviceTopicName);
            getInstance().getMqttManager().publishString("{\"keepAlive\":\"true\"}",
                    deviceTopicName,
                    AWSIotMqttQos.QOS0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void subscribeTopic(String topic, Integer qos) {
        try {
            if (mqttManager == null) {
                return;
            }
            // qos 1 maps to QOS1; null and every other value, 2 included, fall back to QOS0.
            AWSIotMqttQos sqos = AWSIotMqttQos.QOS0;
            if (qos != null) {
                if (1 == qos) {
                    sqos = AWSIotMqttQos.QOS1;
                }
            }

            // The topic is recorded before subscribing, so if the subscribe throws it stays in the
            // set and resubscribeTopics tries it again later.
            subscribedTopics.add(topic);
            getInstance().getMqttManager().subscribeToTopic(
                    topic, sqos,
                    messageCallback);
        } catch (Exception e) {
            Logger.logInfo("MyLambdaFactory重新订阅话题失败", "MQTT并未链接成功,\n");
            e.printStackTrace();
        }
    }

    /**
     * Also drops the topic from subscribedTopics, so resubscribeTopics does not bring it back.
     */
    public void unsubscribeTopic2(String topic) {
        try {
            if (mqttManager == null) {
                return;
            }
            subscribedTopics.remove(topic);
            getInstance().getMqttManager().unsubscribeTopic(topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the payload as UTF-8 and posts it with the topic as the event type. Any exception is
     * only printed, so a bad message is dropped and never reaches the caller.
     */
    static void onMessageReceived(final String topic, byte[] data) {
        try {
            String message = new String(data, "UTF-8");
            Logger.logDebug("监听到话题：" + topic, "： " + message);
            //这些话题的数据是压缩过的，需要先解压
            if (topic.startsWith("grit_tech/notify/server_2_app_by_thingname/") || topic.contains("/device_change/notify/upload_map/")) {
                byte[] decompressed = CompressionUtils.decompress(data);
                message = new String(decompressed, "UTF-8");
                try {
                    postEvent(topic, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                postEvent(topic, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void publishMessage(String topic, String message, Integer qos) {
        try {
            if (mqttManager == null) {
                return;
            }
            // QoS is chosen the same way as in subscribeTopic: only 1 selects QOS1.
            AWSIotMqttQos sqos = AWSIotMqttQos.QOS0;
            if (qos != null) {
                if (1 == qos) {
                    sqos = AWSIotMqttQos.QOS1;
                }
            }

            Logger.logDebug("发送数据到话题:：", topic);
            Logger.logDebug("发送的数据：", message);

            getInstance().getMqttManager().publishString(
                    message,
                    topic,
                    sqos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化mqtt client
    public static void initMqttManager() {
        try {
            // Disconnects and drops the old manager first, so a second manager never runs
            // alongside it and reconnects on its own.
            if (mqttManager != null) {
                mqttManager.resetReconnect();
                mqttManager.disconnect();
                mqttManager = null;
            }

            String clientId = identityInfo.getMqttClientId();
            // With no stored client id, each build gets a fresh random UUID, so the broker sees a
            // new client id after every rebuild.
            if (TextUtils.isEmpty(clientId)) {
                clientId = UUID.randomUUID().toString();
            }
            Logger.logDebug("当前client id", clientId);
            mqttManager = new AWSIotMqttManager(clientId, identityInfo.getEnd_Point());
            mqttManager.setAutoResubscribe(true);
            mqttManager.setAutoReconnect(true);
            // Automatic reconnects back off between 2 and 16 seconds, and the keep-alive interval
            // below is 600 seconds.
            mqttManager.setReconnectRetryLimits(2,16);
            mqttManager.setMaxAutoReconnectAttempts(-1);
            mqttManager.setKeepAlive(600);

            connectMqtt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike subscribeTopic, this does not record the topic and has no null check, so any
     * exception, including one from a missing manager, just returns false.
     */
    public boolean trySubscribe(String topic) {
        try {
            mqttManager.subscribeToTopic(topic,
                    AWSIotMqttQos.QOS0,
                    messageCallback);
            return true;
        } catch (Exception e) {
            Logger.logDebug("订阅异常", topic);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Nulls instance and the clients so the next getInstance builds them again from
     * AppPreferences. With clearSubscribedTopics false, the recorded topics survive and can be
     * replayed after the next login.
     */
    public static void logout2(boolean clearSubscribedTopics) {
        active = false;
        instance = null;
        iotDataClient = null;
        iotClient = null;

        if (mqttManager != null) {
            // Reconnect state is reset before disconnecting, the same order initMqttManager uses
            // when it replaces a manager.
            mqttManager.resetReconnect();
            mqttManager.disconnect();
        }
        mqttManager = null;

        identityProvider = null;
        if (credentialsProvider != null) {
            credentialsProvider.clear();
            credentialsProvider = null;
        }
        lambdaClient = null;
        if (clearSubscribedTopics) {
            subscribedTopics = null;
        }

        ZigmaTimManager.getInstance().logout(null, null);
        Logger.logDebug("退出登陆,", "success");
        System.gc();
    }

    /**
     * Every message is sent as a two-entry map, "type" (usually the MQTT topic) and "body",
     * through ChannelResults.send.
     */
    public static void postEvent(String type, Object body) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        paramsMap.put("body", body);
        ChannelResults.send(paramsMap);
    }

    public static void setGroupChatListener(ResultCallback listener) {
        groupChatListener = listener;
    }
}
