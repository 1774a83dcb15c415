/*
 * Holds the key names for a device network-setup payload: network credentials and type, the user's
 * region, identity and account, a registration URL, the language, the device subtype, app info and
 * the setup step.
 */
package com.selrelor.zigma.constants;

/**
 * Keys mix lower-case forms such as wifi_ssid with capitalised ones such as Region_Info, and the
 * receiver matches the exact spelling. So userAccount here, User_Account, is a different key from
 * AppConstants.userAccount, user_account.
 */
public class WifiConfigKeys {

    /**
     * Wi-Fi名称
     */
    public static final String wifiSsid = "wifi_ssid";

    public static final String wifiBaseSsid = "wifi_base_ssid";

    /**
     * Wi-Fi密码
     */
    public static final String wifiPassword = "wifi_password";

    /**
     * Wi-Fi类型
     */
    public static final String wifiType = "wifi_type";

    /**
     * 区域信息
     */
    public static final String regionInfo = "Region_Info";

    /**
     * 身份Id
     */
    public static final String identityId = "Identity_Id";

    /**
     * 用户账号
     */
    public static final String userAccount = "User_Account";

    /**
     * 注册Url
     */
    public static final String registerUrl = "Register_Url";

    /**
     * 语言
     */
    public static final String language = "Language";

    /**
     * 设备子类型
     */
    public static final String subType = "Sub_type";

    /**
     * app信息
     */
    public static final String appInfo = "APP_Info";

    /**
     * 配网进度
     */
    public static final String smartConfigStep = "smart_config_step";
}
