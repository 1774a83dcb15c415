/*
 * Holds the names shared with the Flutter side. The two channel names read as one channel for
 * calls from Flutter to the platform and one for the reverse. The remaining constants are method
 * names and argument keys carried over those channels.
 */
package com.selrelor.zigma.constants;

/**
 * A channel or method name only connects when the Dart side uses the identical string.
 * getCurrentWifi, zigmaQrScan and similar fields are method names, while the two Lambda_ values
 * name the arguments of a call.
 */
public class FlutterChannels {

    /**
     * 数据交互通道
     */
    public static final String flutterChannel = "flutter_2_platform";

    /**
     * 平台交互通道
     */
    public static final String platformChannel = "platform_2_flutter";

    /**
     * Lambda函数名
     */
    public static final String lambdaFunctionName = "Lambda_Function_Name";

    /**
     * Lambda函数参数名
     */
    public static final String lambdaFunctionParam = "Lambda_Function_Param";

    /**
     * 扫描二维码
     */
    public static final String zigmaQrScan = "zigma_qr_scan";

    /**
     * 查询当前连接的Wi-Fi
     */
    public static final String getCurrentWifi = "get_current_wifi";

    /**
     * 原生AndroidWifi列表
     */
    public static final String selectWifi = "select_wifi";

    /**
     * 选择的Wifi回调
     */
    public static final String scanWifiResult = "scan_wifi_result";

    /**
     * 配网设备
     */
    public static final String smartConfigDevice = "smart_config_device";

    /**
     * 请求天气数据
     */
    public static final String requestWeather = "request_weather";

    /**
     * 录音事件
     */
    public static final String audioRecording = "audio_recording";

    /**
     * 跳转APP或Alexa网页端进行授权
     */
    public static final String openAlexaUniversalLinks = "open_alexa_universal_links";

    /**
     * 拉起Activity
     */
    public static final String startActivity = "start_activity";

    /**
     * 手动去设置界面开启权限
     */
    public static final String manualSetAppPermission = "manual_set_app_permission";
}
