/*
 * Enum of three login states, each carrying the string label returned by value().
 */
package com.selrelor.zigma.tim_plugin;

public enum ZigmaIMLoginStatus {
    LOGINED("Logined"),
    LOGINING("Logining"),
    LOGINOUT("Loginout");
    private String value;

    ZigmaIMLoginStatus(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}
