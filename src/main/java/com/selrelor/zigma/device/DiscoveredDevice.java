package com.selrelor.zigma.device;

import java.net.InetAddress;

/**
 * One outcome of a DeviceScanner scan: a device that answered, or an invalid entry when none did.
 */
public class DiscoveredDevice {
    private final boolean valid;
    private final boolean cancelled;
    /** The device's MAC address, "aa:bb:cc:dd:ee:ff". */
    private final String mac;
    private final InetAddress address;

    DiscoveredDevice(boolean valid, boolean cancelled, String mac, InetAddress address) {
        this.valid = valid;
        this.cancelled = cancelled;
        this.mac = mac;
        this.address = address;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public InetAddress getAddress() {
        return address;
    }
}
