/*
 * Relays every MQTT client status change to a debug log and to AwsClientManager.postEvent.
 */
package com.selrelor.zigma.aws;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.selrelor.zigma.utils.Logger;

final class MqttStatusCallback implements AWSIotMqttClientStatusCallback {
    @Override
    public void onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
        Logger.logDebug("iotMqtt客户端状态：", status.toString());
        // Subscribers receive only the ordinal, so its meaning follows the declaration order of
        // the SDK's status enum.
        AwsClientManager.postEvent("mqtt_connect_states", Integer.valueOf(status.ordinal()));
    }
}
