package com.selrelor.zigma.groupchat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

/**
 * Language and version facts sent along with chat requests.
 */
public class LanguageHelper {
    private LanguageHelper() {
    }

    /** The device language, e.g. "en". */
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /** The app's version name, "" when unknown. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Android release, e.g. "14". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
