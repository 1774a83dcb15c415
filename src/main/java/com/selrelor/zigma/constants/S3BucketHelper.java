/*
 * Reads the bucket name from app preferences, logs it, and keeps the last non-empty value in
 * memory.
 */
package com.selrelor.zigma.constants;

import android.text.TextUtils;

import com.selrelor.zigma.utils.AppPreferences;
import com.selrelor.zigma.utils.Logger;

public class S3BucketHelper {

    private static String cachedBucket = "";

    /**
     * 获取S3 bucket
     */
    public static String getBucket() {
        String bucket = AppPreferences.getInstance().getString("s3_bucket", "");
        Logger.logDebug("s3桶地址：", bucket);
        // An empty stored value returns the earlier cached name, which stays an empty string until
        // a non-empty value has been read.
        if (!TextUtils.isEmpty(bucket)) {
            cachedBucket = bucket;
        }
        return cachedBucket;
    }
}
