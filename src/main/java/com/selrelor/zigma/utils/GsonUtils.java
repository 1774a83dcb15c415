package com.selrelor.zigma.utils;

import com.google.gson.Gson;

/**
 * One Gson shared by the whole app.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static Gson getInstance() {
        return gson;
    }
}
