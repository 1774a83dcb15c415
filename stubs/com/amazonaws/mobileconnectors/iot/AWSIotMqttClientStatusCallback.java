// Stand-in for the AWS IoT MQTT connection status callback; the order of the states is their
// ordinal, which the app passes on.
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttClientStatusCallback {
    enum AWSIotMqttClientStatus {
        Connecting, Connected, ConnectionLost, Reconnecting
    }

    void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable);
}
