/*
 * Connection outcomes whose enum names are sent back over the method channel as result strings.
 */
package com.selrelor.zigma.wifi;

enum ConnectionState {
    connected("connected"),
    notConnected("notConnected"),
    locationNotAllowed("locationNotAllowed");
    private String label;

    ConnectionState(String label) {
        this.label = label;
    }
}
