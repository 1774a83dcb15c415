/*
 * Callback that hands a single boolean result to its implementer.
 */
package com.selrelor.zigma.wifi;

public interface BooleanCallback {
    void onResult(boolean value);
}
