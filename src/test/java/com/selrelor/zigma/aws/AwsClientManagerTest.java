/*
 * Tests AwsClientManager for a user signed in by AwsTestSupport, with a second AWSIotMqttManager,
 * "lamp-1", playing a device on the same endpoint. The tests rely on messages published by one
 * side reaching the other's subscriptions. setUp signs in afresh under a temporary folder,
 * collects the events sent to Dart, and connects the device; tearDown disconnects it. The tests
 * cover rebuilding the session after logout, connection-state events and keep-alive, deflated
 * payloads, unsubscribe surviving resubscribe, and subscribing while disconnected.
 */
package com.selrelor.zigma.aws;

import static com.selrelor.zigma.aws.AwsTestSupport.LOGIN;
import static com.selrelor.zigma.Dart.await;
import static com.selrelor.zigma.Dart.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

@RunWith(RobolectricTestRunner.class)
public class AwsClientManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Filled by the sink that AwsTestSupport.listen installs, in the order the app sends events.
     */
    private List<Object> events;
    private AWSIotMqttManager device;

    @Before
    public void setUp() throws Exception {
        AwsTestSupport.signIn(tmp.getRoot());
        events = AwsTestSupport.listen();
        device = new AWSIotMqttManager("lamp-1", "iot.example");
        // The device's connection status is not checked, so the status callback does nothing.
        device.connect(null, (status, e) -> { });
    }

    @After
    public void tearDown() {
        device.disconnect();
    }

    @Test
    public void sessionBuildsEveryClientAndIsBuiltAgainAfterLogout() {
        // A one-element array lets the lambda write the result. It is already true right after
        // getInstance, so the listener is called with true while the session is built.
        boolean[] told = {false};
        AwsClientManager.setGroupChatListener(ok -> told[0] = ok);
        AwsClientManager manager = AwsClientManager.getInstance();
        assertTrue(told[0]);
        assertNotNull(AwsClientManager.getSharedLambdaClient());

        // logout2(false) clears the shared Lambda client and the old instance's MQTT manager; the
        // next getInstance then builds a different instance with fresh clients.
        AwsClientManager.logout2(false);
        assertNull(AwsClientManager.getSharedLambdaClient());
        assertNull(manager.getMqttManager());
        AwsClientManager again = AwsClientManager.getInstance();
        assertNotSame(manager, again);
        assertNotNull(again.getLambdaClient());
    }

    @Test
    public void connectingIsReportedAndKeepAliveGoesOut() throws Exception {
        AwsClientManager manager = AwsClientManager.getInstance();
        // Connected (1) may arrive later, but state 0 must be the very first event sent.
        await(() -> events.contains(event("mqtt_connect_states", 1)));
        assertEquals(event("mqtt_connect_states", 0), events.get(0));

        BlockingQueue<String> inbox = new LinkedBlockingQueue<>();
        // The "Zigma/#" wildcard catches every topic under Zigma/; each message is queued as
        // "topic payload".
        device.subscribeToTopic("Zigma/#", AWSIotMqttQos.QOS0,
                (topic, data) -> inbox.add(topic + " " + new String(data, StandardCharsets.UTF_8)));
        manager.sendKeepAlive();
        // poll waits up to 5 s and returns null on timeout, which fails the comparison. The
        // keep-alive topic ends with the signed-in login.
        assertEquals("Zigma/keep/alive/notify/" + LOGIN + " {\"keepAlive\":\"true\"}", inbox.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void compressedTopicArrivesDecompressed() throws Exception {
        AwsClientManager.getInstance().subscribeTopic("grit_tech/notify/server_2_app_by_thingname/#", 0);
        // The payload is zlib-deflated into a 256-byte buffer, which is ample for this short
        // input; deflate returns the byte count, and copyOf trims the buffer to it. The app must
        // inflate the payload and emit it under the full topic.
        Deflater deflater = new Deflater();
        deflater.setInput("{\"battery\":80}".getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        byte[] buffer = new byte[256];
        byte[] zipped = Arrays.copyOf(buffer, deflater.deflate(buffer));
        device.publishData(zipped, "grit_tech/notify/server_2_app_by_thingname/robot-1", AWSIotMqttQos.QOS0);
        await(() -> events.contains(event("grit_tech/notify/server_2_app_by_thingname/robot-1", "{\"battery\":80}")));
    }

    @Test
    public void unsubscribedTopicIsNotBroughtBackByResubscribe() throws Exception {
        AwsClientManager manager = AwsClientManager.getInstance();
        manager.subscribeTopic("Zigma/a", 0);
        manager.subscribeTopic("Zigma/b", 0);
        // Because "1" on Zigma/a is published before "2" on Zigma/b, waiting for "2" gives "1"
        // time to arrive had resubscribeTopics brought Zigma/a back.
        manager.unsubscribeTopic2("Zigma/a");
        AwsClientManager.resubscribeTopics();
        device.publishString("1", "Zigma/a", AWSIotMqttQos.QOS0);
        device.publishString("2", "Zigma/b", AWSIotMqttQos.QOS0);
        await(() -> events.contains(event("Zigma/b", "2")));
        assertFalse(events.contains(event("Zigma/a", "1")));
    }

    @Test
    public void subscribingWhileDisconnectedFailsUntilReconnected() {
        AwsClientManager manager = AwsClientManager.getInstance();
        // While disconnected, trySubscribe reports failure instead of queuing the topic; after
        // reconnectMqtt the same topic succeeds.
        AwsClientManager.disconnectMqtt();
        assertFalse(manager.trySubscribe("Zigma/x"));
        manager.reconnectMqtt();
        assertTrue(manager.trySubscribe("Zigma/x"));
    }
}
