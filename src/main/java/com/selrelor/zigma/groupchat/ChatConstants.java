/*
 * Shared constants for the group chat: string keys for photo, video, cover, URL, customer-service
 * and keyword payloads, a customer-service type name, integer message-type codes and two sender
 * codes.
 */
package com.selrelor.zigma.groupchat;

public class ChatConstants {
    public static final int DEFAULT_APP_ID = 0;
    public static final int SDK_APP_ID = 0;
    public static final String PHOTO_PATH_KEY = "photoPath";
    public static final String VIDEO_PATH_KEY = "videoPath";
    public static final String COVER_PATH_KEY = "coverPath";
    public static final String URL_KEY = "Url";
    public static final String CS_KEY = "CS";
    public static final String KEYWORD_KEY = "KeyWord";
    public static final String ARTIFICIAL_CS_TYPE = "artificial_customer_service";

    public static final int MSG_TYPE_PHOTO = 1010;
    public static final int MSG_TYPE_VIDEO = 1011;
    public static final int MSG_TYPE_URL = 1012;
    public static final int MSG_TYPE_KEYWORD = 1013;
    public static final int SENDER_USER = 1;
    public static final int SENDER_CS = 2;
}
