/*
 * Static helpers that read the signed-in user's details from AppPreferences and parse JSON. The
 * account getters return stored values, with an empty string when the area code or identity info
 * is missing. The parsers return a fallback on bad input.
 */
package com.selrelor.zigma.groupchat.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selrelor.zigma.model.IdentityInfo;
import com.selrelor.zigma.utils.AppPreferences;

import java.util.HashMap;

import org.json.JSONObject;

public class UserInfoUtils {
    public static String getZigmaUserId() {

        AppPreferences pres = AppPreferences.getInstance();
        // Example: a login name of "abc" gives "Zigma_abc".
        return "Zigma_" + pres.getLoginName();
    }

    public static String getUserAccount() {

        AppPreferences pres = AppPreferences.getInstance();
        return pres.getLoginName();
    }

    public static String getPlaceNum() {

        AppPreferences pres = AppPreferences.getInstance();
        return pres.getString("place_num", "");
    }


    public static String getRegionInfo() {
        AppPreferences pres = AppPreferences.getInstance();
        IdentityInfo identityInfo = pres.getIdentityInfo();

        if (identityInfo != null) {
            return identityInfo.getRegion_Info();
        } else {
            return "";
        }
    }

    public static HashMap<String, Object> parseJsonMap(String msg) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            Gson gson = new Gson();

            // Gson fills the raw HashMap class, and on a syntax error the empty map created above
            // is returned instead.
            map = gson.fromJson(msg, map.getClass());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return map;
    }


    public static JSONObject parseJsonObject(byte[] datas) {
        JSONObject jsonObject = null;
        try {
            String json = new String(datas, "UTF-8");
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = new JSONObject();

        }
        return jsonObject;
    }
}
