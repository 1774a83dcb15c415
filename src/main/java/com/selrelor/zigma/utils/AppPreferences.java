/*
 * Keeps app settings in one private SharedPreferences file behind a lazily created singleton. It
 * offers typed get and put helpers for any key, named accessors for fixed keys, JSON storage of
 * objects through Gson, and a few derived checks. Writes go through apply, so they reach memory at
 * once and disk later. saveIdentityInfo and isTokenExpired share the "current_time" entry, and the
 * notice helpers share flag keys built by unShowKey.
 */
package com.selrelor.zigma.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selrelor.zigma.TApplication;
import com.selrelor.zigma.model.IdentityInfo;

// Wrapper around the app's shared preferences
public class AppPreferences {

    /**
     * File name for the singleton, and also the lock object that getInstance synchronizes on.
     */
    private static final String sharedPreferencesName = "SharedPreferences_comm";
    /**
     * Public key names that callers pass to the generic getters and putters; the private ones can
     * only be reached through this class's own methods.
     */
    public static final String loginName = "loginName";
    public static final String password = "password";
    public static final String placeNum = "place_num";
    public static final String placeName = "place_name";
    public static final String notifyAccept = "notify_accept";
    public static final String notifySound = "notify_sound";
    public static final String notifyVibrate = "notify_vibrate";
    public static final String gestureOne = "gesture1";
    public static final String version = "version";
    public static final String updateVersion = "update_version";
    public static final String robotToken = "robot_token";
    public static final String appToken = "app_token";
    public static final String lastClearImage = "last_clear_image";
    public static final String wifiWithPassword = "wifi_with_pas";
    public static final String identityInfo = "identity_Info";
    public static final String versionO = "version_o";
    public static final String localPrice = "local_price";
    public static final String customerServiceCardUrl = "customer_service_card_url";
    public static final String questionsCardInfo = "questions_card_info";
    public static final String s3Bucket = "s3_bucket";
    public static final String appUsed = "app_used";
    private static final String keyTokenDuration = "key_token_duration";
    private static final String latestVersion = "latest_version";
    private static final String fileSize = "file_size";
    private static final String updateUrl = "update_url";
    private static final String publicBetaSw = "public_beta_sw";
    private static final String publicBetaUrl = "public_beta_url";
    private static final String publicBetaVersion = "public_beta_version";
    public static final String publicBetaVersionS = "public_beta_version_s";
    private static final String chatSig = "chat_sig";
    private static final String configurationPageUrl = "configuration_page_url";
    private static final String discoveryPageUrl = "discovery_page_url";

    /**
     * Static and reassigned by every constructor call, so all instances read and write the file
     * that was opened last.
     */
    private static SharedPreferences preferences;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AppPreferences instance;

    /**
     * Requires TApplication's instance to exist, since the file is opened from its context.
     */
    public AppPreferences(String name, int mode) {
        preferences = TApplication.getInstance().getSharedPreferences(name, mode);
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (sharedPreferencesName) {
                if (instance == null) {
                    instance = new AppPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * All four values go into one editor and one apply, so they are saved together.
     */
    public void saveLoginCredentials(String loginName, String password, String s3BucketValue, String placeNumber) {
        preferences.edit()
                .putString(AppPreferences.loginName, loginName)
                .putString(AppPreferences.password, password)
                .putString(AppPreferences.s3Bucket, s3BucketValue)
                .putString(AppPreferences.placeNum, placeNumber)
                .apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setLocalPrice(String price) {
        preferences.edit().putString(localPrice, price).apply();
    }

    /**
     * Returns null when no identity has been saved; otherwise parses the stored JSON with Gson.
     */
    public IdentityInfo getIdentityInfo() {
        String identityJson = preferences.getString(identityInfo, "");
        IdentityInfo identity = null;
        if (!TextUtils.isEmpty(identityJson)) {
            identity = new Gson().fromJson(identityJson, IdentityInfo.class);
        }
        return identity;
    }

    public String getLocalPrice() {
        // Defaults to the string "0" when no price has been set.
        return preferences.getString(localPrice, "0");
    }


    public void setChatSig(String sig) {
        preferences.edit().putString(chatSig, sig).apply();
    }

    public String getChatSig() {
        return preferences.getString(chatSig, "");
    }

    /**
     * The duration is in seconds and the stored time in milliseconds. With the default 86400 the
     * limit is 86400 × 0.8 × 1000 = 69,120,000 ms, so a token saved 20 hours ago counts as expired
     * and one saved 19 hours ago does not. With no saved time, the string "0" gives false. A
     * stored value that is not a number makes Long.valueOf throw NumberFormatException.
     */
    public boolean isTokenExpired() {
        String timeStr = preferences.getString("current_time", "0");
        Long lastTime = Long.valueOf(timeStr);
        if (lastTime == 0) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();

        int tokenDuration = getInt(keyTokenDuration, 86400);
        Logger.logDebug("token的有效期：", tokenDuration+"-");
        //token有效期过80%提前刷新
        return currentTimeMillis - lastTime > tokenDuration * 0.8 * 1000;
    }

    /**
     * A null identity is ignored. Otherwise the JSON and the save time go in two separate applies,
     * and the time restarts the clock that isTokenExpired measures.
     */
    public void saveIdentityInfo(IdentityInfo identity) {
        if (identity != null) {
            String jsonStr = new Gson().toJson(identity);
            preferences.edit().putString(identityInfo, jsonStr).apply();
            long l = System.currentTimeMillis();
            preferences.edit().putString("current_time", String.valueOf(l)).apply();
        }
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public String getDiscoveryPageUrl() {
        return preferences.getString(discoveryPageUrl, "");
    }

    public void setDiscoveryPageUrl(String discoveryPageUrls) {
        preferences.edit().putString(discoveryPageUrl, discoveryPageUrls).apply();
    }

    public String getLoginName() {
        return getString(loginName, "");
    }

    /**
     * Sets the flag key from unShowKey to true; a null or empty key does nothing.
     */
    public void suppressNotice(String key) {
        String unShowKey = unShowKey(key);
        if (TextUtils.isEmpty(unShowKey)) {
            return;
        }
        putBoolean(unShowKey, true);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setConfigurationPageUrl(String url) {
        preferences.edit().putString(configurationPageUrl, url).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Maps "notify_sound" to "UN_SHOW_notifysound". Underscores are dropped, so "a_b" and "ab"
     * share one flag; null or empty input gives null.
     */
    private String unShowKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return "UN_SHOW_" + key.replace("_", "");
    }

    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    public String getConfigurationPageUrl() {
        return preferences.getString(configurationPageUrl, "");
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void putObject(String key, Object obj) {
        String objJson = new Gson().toJson(obj);
        preferences.edit().putString(key, objJson).apply();
    }

    /**
     * A missing key hands Gson a null string, which gives null; a parse error is caught and also
     * gives null, so callers cannot tell the two apart.
     */
    public <T> T getObject(String key, Class<T> tClass) {
        try {
            String json = preferences.getString(key, null);
            return new Gson().fromJson(json, tClass);
        } catch (Exception e) {

        }
        return null;

    }

    /**
     * Removes every key, including the identity and its save time, so isTokenExpired returns false
     * until an identity is saved again.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Seconds, since isTokenExpired multiplies it by 1000.
     */
    public void setTokenDuration(int duration) {
        putInt(keyTokenDuration, duration);
    }

    /**
     * Version, size and url are stored only when version and url are non-empty and size is
     * non-zero; the three beta values are written every time, whatever they hold.
     */
    public void saveUpdateInfo(String version, int fileSize, String url, String publicBetaSw, String publicBetaUrl, String publicBetaVersion) {
        if (!(TextUtils.isEmpty(version) || TextUtils.isEmpty(url) || fileSize == 0)) {
            putString(AppPreferences.latestVersion, version);
            putInt(AppPreferences.fileSize, fileSize);
            putString(AppPreferences.updateUrl, url);
        }
        putString(AppPreferences.publicBetaSw, publicBetaSw);
        putString(AppPreferences.publicBetaUrl, publicBetaUrl);
        putString(AppPreferences.publicBetaVersion, publicBetaVersion);
    }

    /**
     * False for a null or empty key, or for a key that was never suppressed.
     */
    public boolean isNoticeSuppressed(String key) {
        String unShowKey = unShowKey(key);
        if (TextUtils.isEmpty(unShowKey)) {
            return false;
        }
        return getBoolean(unShowKey, false);
    }
}
