package com.selrelor.zigma.wifi_configuration.connect;

/** An interface containing call-back methods for connection-related events. */
public interface ConnectionListener {

    /** Called when the device connects to the network. */
    void onConnected();

    /** Called when the device fails to connect to the network. */
    void onFailed();
}
