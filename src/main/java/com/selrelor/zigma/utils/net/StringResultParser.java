/*
 * Hands the reply body back unchanged, so DeviceRegistry's result object is the raw response text.
 */
package com.selrelor.zigma.utils.net;

import org.json.JSONException;

class StringResultParser implements RequestExecutor.ResultParser<String> {
    final DeviceRegistry owner;

    StringResultParser(DeviceRegistry owner) {
        this.owner = owner;
    }

    @Override
    public String parse(String result) throws JSONException {
        return result;
    }
}
