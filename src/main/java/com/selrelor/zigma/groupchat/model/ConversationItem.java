/*
 * Pairs a device with its checked state; both are fixed at construction, so toggling a row means
 * building a new item.
 */
package com.selrelor.zigma.groupchat.model;

/**
 * A device row of ConversationAdapter, checked or not.
 */
public class ConversationItem {
    private final RobotInfo device;
    private final boolean checked;

    public ConversationItem(RobotInfo device, boolean checked) {
        this.device = device;
        this.checked = checked;
    }

    public RobotInfo getDevice() {
        return device;
    }

    public boolean isChecked() {
        return checked;
    }
}
