/*
 * Converts AWS Lambda invoker payloads between bytes and objects. Strings pass through as raw
 * text, and anything else goes through Gson as UTF-8 JSON.
 */
package com.selrelor.zigma.utils.net;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaDataBinder;
import com.amazonaws.util.StringUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public class JsonDataBinder implements LambdaDataBinder {
    private final Gson gson = new Gson();

    JsonDataBinder() {
    }

    @Override
    public <T> T deserialize(byte[] content, Class<T> clazz) {
        if (content == null) {
            return null;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(content), StringUtils.UTF8));
        // This is true for String and for its supertypes such as Object or CharSequence, so those
        // targets get the raw text. That text decodes with the default charset, not through the
        // reader.
        if (clazz.isInstance("")) {
            return clazz.cast(new String(content));
        }
        return gson.fromJson(reader, clazz);
    }


    @Override
    public byte[] serialize(Object object) {
        // A String is sent verbatim, not JSON-quoted, so {"a":1} goes out as that object. This
        // lets LambdaApi pass prepared JSON text.
        if (object instanceof String) {
            return ((String) object).getBytes(StringUtils.UTF8);
        }
        return gson.toJson(object).getBytes(StringUtils.UTF8);
    }
}
