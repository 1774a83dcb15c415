/*
 * Enum pairing each message kind with the string label that value() returns for it.
 */
package com.selrelor.zigma.tim_plugin;

public enum TIMMessageType {
    TIM_TYPE_TEXT("Text"),
    TIM_TYPE_IMAGE("Image"),
    TIM_MESSAGE_CUSTOM("Custom"),
    TIM_TYPE_FILE("File");

    private String value;

    TIMMessageType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}
