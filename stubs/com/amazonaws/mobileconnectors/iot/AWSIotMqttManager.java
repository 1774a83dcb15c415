// Stand-in for the AWS IoT MQTT manager: every manager in the process talks to one in-process
// broker, so a second manager can play a device. Topic filters match with "+" and "#"; messages
// and status changes reach the callbacks on the manager's own worker thread. A publish to
// "$aws/things/<name>/shadow/update" also updates that thing's shadow (see ThingStore).
package com.amazonaws.mobileconnectors.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.iot.ThingStore;
import com.amazonaws.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every manager shares one in-process broker and the thing store, so no network is used: connect
 * ignores its credentials provider and the endpoint, unlike the SDK manager, which opens an MQTT
 * connection to that endpoint.
 */
public class AWSIotMqttManager {
    private static final List<AWSIotMqttManager> BROKER = new CopyOnWriteArrayList<>();
    private static final Pattern SHADOW_UPDATE = Pattern.compile("\\$aws/things/([^/]+)/shadow/update");

    private final String clientId;
    private final String endpoint;
    private final Map<String, AWSIotMqttNewMessageCallback> topics = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "mqtt-worker");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean connected;
    private boolean autoResubscribe = true;
    private boolean autoReconnect = true;
    /**
     * Keep-alive, reconnect and retry settings are stored but nothing reads them, and since no
     * link ever drops, nothing reconnects.
     */
    private int keepAlive = 300;
    private int minRetry;
    private int maxRetry;
    private int maxReconnectAttempts;

    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
    }

    public void setAutoResubscribe(boolean enabled) {
        autoResubscribe = enabled;
    }

    public void setAutoReconnect(boolean enabled) {
        autoReconnect = enabled;
    }

    public void setReconnectRetryLimits(int minTimeout, int maxTimeout) {
        minRetry = minTimeout;
        maxRetry = maxTimeout;
    }

    public void setMaxAutoReconnectAttempts(int attempts) {
        maxReconnectAttempts = attempts;
    }

    public void setKeepAlive(int seconds) {
        keepAlive = seconds;
    }

    /** Resets the reconnect back-off; the in-process broker never drops a connection. */
    public void resetReconnect() {
    }

    public void connect(AWSCredentialsProvider credentialsProvider, final AWSIotMqttClientStatusCallback statusCallback) {
        worker.execute(() -> statusCallback.onStatusChanged(
                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting, null));
        synchronized (BROKER) {
            connected = true;
            if (!BROKER.contains(this)) {
                BROKER.add(this);
            }
        }
        worker.execute(() -> statusCallback.onStatusChanged(
                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected, null));
    }

    /** Subscriptions survive a disconnect only with auto-resubscribe on. */
    public boolean disconnect() {
        synchronized (BROKER) {
            connected = false;
            BROKER.remove(this);
        }
        if (!autoResubscribe) {
            topics.clear();
        }
        return true;
    }

    public void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttNewMessageCallback callback) {
        checkConnected();
        topics.put(topic, callback);
    }

    public void unsubscribeTopic(String topic) {
        checkConnected();
        topics.remove(topic);
    }

    public void publishString(String message, String topic, AWSIotMqttQos qos) {
        publishData(message.getBytes(StringUtils.UTF8), topic, qos);
    }

    /**
     * The qos argument is ignored: each matching subscription gets the message once, through its
     * manager's worker, whatever the level.
     */
    public void publishData(final byte[] data, String topic, AWSIotMqttQos qos) {
        checkConnected();
        Matcher shadow = SHADOW_UPDATE.matcher(topic);
        if (shadow.matches()) {
            ThingStore.updateShadow(shadow.group(1), new String(data, StringUtils.UTF8));
        }
        for (AWSIotMqttManager manager : BROKER) {
            for (Map.Entry<String, AWSIotMqttNewMessageCallback> entry : manager.topics.entrySet()) {
                if (matches(entry.getKey(), topic)) {
                    final AWSIotMqttNewMessageCallback callback = entry.getValue();
                    manager.worker.execute(() -> callback.onMessageArrived(topic, data.clone()));
                }
            }
        }
    }

    private void checkConnected() {
        if (!connected) {
            throw new AmazonClientException("Client is disconnected or not yet connected.");
        }
    }

    private static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) {
                return true;
            }
            if (i >= t.length || !(f[i].equals("+") || f[i].equals(t[i]))) {
                return false;
            }
        }
        return f.length == t.length;
    }
}
