/*
 * Collects string constants used as keys and action names: storage and messaging settings, user
 * and device details, a set of audio step names, and the extra names for the web sign-in flow.
 */
package com.selrelor.zigma.constants;

/**
 * Values come in two styles: lower-case keys such as user_account, and capitalised step names such
 * as Recording and Upload_Audio. webpageUrl names the extra that AlexaWebViewClient returns its
 * URL under. alexaLwaFallbackUrl equals the extra that AlexaAuthActivity reads. Because these
 * strings cross into other components, changing one breaks any reader still using the old text.
 */
public class AppConstants {

    /**
     * 进入通知设置页面
     */
    public static final String notificationSettingPage = "notification_setting_page";

    /**
     * s3 BucketName
     */
    public static final String s3BucketName = "s3_bucekt_name";

    /**
     * s3 路径
     */
    public static final String s3BucketImgPath = "s3_bucket_img_path";

    /**
     * mqttClientId Key
     */
    public static final String mqttClientId = "mqtt_client_id";

    /**
     * 类型key
     */
    public static final String type = "type";

    /**
     * body key
     */
    public static final String body = "body";

    /**
     * mqtt qos
     */
    public static final String mqttQos = "mqtt_qos";

    /**
     * 用户身份登录信息
     */
    public static final String identityInfo = "identity_info";

    /**
     * 用户账号
     */
    public static final String userAccount = "user_account";

    /**
     * 设备名称
     */
    public static final String thingName = "thing_name";

    /**
     * user areaCode
     */
    public static final String userAreaCode = "user_area_code";

    /**
     * 录音状态阶段
     */
    public static final String audioStatus = "audio_status";

    /**
     * 录音文件路径
     */
    public static final String audioPath = "audio_path";

    /**
     * 开始录音
     */
    public static final String recording = "Recording";

    /**
     * 停止录音
     */
    public static final String stopRecording = "Stop_Recording";

    /**
     * 上传录音文件
     */
    public static final String uploadAudio = "Upload_Audio";

    /**
     * 下载录音文件
     */
    public static final String downloadAudio = "Download_Audio";

    /**
     * 删除位置记录
     */
    public static final String deleteLocationRecord = "Delete_Location_Record";

    /**
     * 替换声音
     */
    public static final String replaceVoice = "Replace_Voice";

    /**
     * 解压tar.gzip
     */
    public static final String unTarGzip = "Un_Tar_Gzip";

    /**
     * 播放语音包
     */
    public static final String playVoicePackage = "Play_Voice_Package";

    /**
     * 开始播放音频
     */
    public static final String play = "Play";

    /**
     * Bucket Key
     */
    public static final String bucket = "Bucket";

    /**
     * File object Key
     */
    public static final String key = "Key";

    /**
     * 录音权限
     */
    public static final String audioPermission = "audio_permission";

    /**
     * 暂停播放语音包
     */
    public static final String pauseVoicePackage = "Pause_Voice_Package";

    /**
     * Alexa应用URL
     */
    public static final String alexaAppUrl = "alexa_app_URL";

    /**
     * Alexa LWA备用URL
     */
    public static final String alexaLwaFallbackUrl = "alexa_LWA_fallback_URL";

    /**
     * webpage Url
     */
    public static final String webpageUrl = "Webpage_URL";

    /**
     * activity 客户server
     */
    public static final String activityCustomerServer = "activity_customer_server";

}
