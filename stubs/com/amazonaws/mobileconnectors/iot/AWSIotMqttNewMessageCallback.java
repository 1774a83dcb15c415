// Stand-in for the AWS IoT MQTT message callback: called on the manager's worker thread.
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {
    void onMessageArrived(String topic, byte[] data);
}
