package com.selrelor.zigma.aws;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;

/**
 * Class to manage the callback when messages are sent from the IoT platform
 * Passes the data on to the static method of AwsClientManager
 */
final class MqttMessageCallback implements AWSIotMqttNewMessageCallback {
    @Override
    public void onMessageArrived(final String topic, final byte[] data) {
        // Topic and payload array are passed on as received; nothing is copied or decoded here.
        AwsClientManager.onMessageReceived(topic, data);
    }
}
