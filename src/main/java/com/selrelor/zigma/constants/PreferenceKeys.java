/*
 * Holds the preference key names for the connection-state flag and the unread-message flag.
 */
package com.selrelor.zigma.constants;

public class PreferenceKeys {

    /**
     * mqtt 连接状态
     */
    public static final String mqttConnectStates = "mqtt_connect_states";

    /**
     * 是否有未读消息
     */
    public static final String hasNoReadMessage = "has_no_read_message";

}
