/*
 * Lists action name strings for user, admin, device and app operations, grouped by the thing acted
 * on. The groups cover automations, countdowns, shared devices, versions, weather, voice packages,
 * nicknames, passwords, families, rooms, devices and scenes. Each value is the action name itself;
 * the Java field is only a shorter alias for it.
 */
package com.selrelor.zigma.constants;

/**
 * Most values follow a prefix, role, verb, object pattern, with an optional By_ part naming what
 * the action is scoped by. For example, queryRoomByFamily is Zigma_User_Query_Room_By_Family: User
 * is the role, Query the verb, Room the object and Family the scope. deviceGetCurrentMap has no
 * Zigma_ prefix, and app-level entries such as getTimestamp and getWeather carry no role. A
 * receiver matches the exact text, so a new entry must copy the spelling it expects.
 */
public class ZigmaApiActions {

    /**
     * 通过AutoId更新Auto信息
     */
    public static final String updateAutoInfoByAutoId = "Zigma_User_Update_AutoInfo_By_AutoId";

    /**
     * 通过AutoId删除Auto
     */
    public static final String deleteAutoByAutoId = "Zigma_User_Delete_Auto_By_AutoId";

    /**
     * 查询分享设备
     */
    public static final String adminQueryThingContact = "Zigma_Admin_Query_Thing_Contact";

    /**
     * 删除已经分享设备
     */
    public static final String adminDeleteThingContact = "Zigma_Admin_Delete_Thing_Contact";

    /**
     * 分享Thing
     */
    public static final String adminShareThing = "Zigma_Admin_Share_Thing";

    /**
     * 通过家庭查询倒计时
     */
    public static final String queryCountdownByFamily = "Zigma_User_Query_Countdown_By_Family";

    /**
     * 通过AutoId查询倒计时信息
     */
    public static final String queryCountdownInfoByAutoId = "Zigma_User_Query_CountdownInfo_By_AutoId";

    /**
     * 通过家庭添加倒计时
     */
    public static final String addCountdownByFamily = "Zigma_User_Add_Countdown_By_Family";

    /**
     * 通过AutoId更新倒计时信息
     */
    public static final String updateCountdownInfoByAutoId = "Zigma_User_Update_CountdownInfo_By_AutoId";

    /**
     * 通过AutoId删除倒计时
     */
    public static final String deleteCountdownByAutoId = "Zigma_User_Delete_Countdown_By_AutoId";

    /**
     * 获取可以升级版本
     */
    public static final String thingUpgradeVersionDetection = "Zigma_Thing_Upgrade_Version_Detection";

    /**
     * 获取最新版本信息
     */
    public static final String appGetLatestVersion = "Zigma_App_Get_Latest_Version";

    /**
     * 获取设备当前地图
     */
    public static final String deviceGetCurrentMap = "Device_Get_Current_Map";

    /**
     * 第三方接口
     */
    public static final String getThirdParty = "Zigma_Get_Third_Party";

    /**
     * 获取时间戳
     */
    public static final String getTimestamp = "Zigma_Get_Timestamp";

    /**
     * 获取天气
     */
    public static final String getWeather = "Zigma_Get_Weather";

    /**
     * 获取设备语音包
     */
    public static final String getThingVoicePackage = "Zigma_Get_Thing_VoicePackage";

    /**
     * 获取用户昵称
     */
    public static final String queryNickname = "Zigma_User_Query_Nickname";

    /**
     * 更新用户昵称
     */
    public static final String updateNickname = "Zigma_User_Update_Nickname";

    /**
     * 用户修改密码
     */
    public static final String changePassword = "Zigma_User_Change_Password";

    // /////////////////////////// family moudle ///////////////////////////

    /**
     * 查询常用设备
     */
    public static final String queryFamilyCommonlyUsed = "Zigma_User_Query_Family_CommonlyUsed";

    /**
     * 通过查询所有家庭设备
     */
    public static final String queryAllThingByFamily = "Zigma_User_Query_All_Thing_By_Family";

    /**
     * 查询家庭
     */
    public static final String queryFamily = "Zigma_User_Query_Family";

    /**
     * 添加家庭
     */
    public static final String addFamily = "Zigma_User_Add_Family";

    /**
     * 更新家庭信息
     */
    public static final String updateFamilyInfo = "Zigma_User_Update_FamilyInfo";

    /**
     * 删除家庭
     */
    public static final String deleteFamily = "Zigma_User_Delete_Family";

    // /////////////////////////// room moudle ///////////////////////////

    /**
     * 通过Family查询房间
     */
    public static final String queryRoomByFamily = "Zigma_User_Query_Room_By_Family";

    /**
     * 通过Family添加房间
     */
    public static final String addRoomByFamily = "Zigma_User_Add_Room_By_Family";

    /**
     * 通过Family更新房间
     */
    public static final String updateRoomInfoByFamily = "Zigma_User_Update_RoomInfo_By_Family";

    /**
     * 通过Family删除房间
     */
    public static final String deleteRoomByFamily = "Zigma_User_Delete_Room_By_Family";

    // /////////////////////////// thing moudle ///////////////////////////

    /**
     * 通过房间查询设备
     */
    public static final String queryThingByRoom = "Zigma_User_Query_Thing_By_Room";

    /**
     * 通过房间更新设备信息
     */
    public static final String updateThingInfoByRoom = "Zigma_User_Update_ThingInfo_By_Room";

    /**
     * 通过设备更新房间
     */
    public static final String updateThingRoomForThing = "Zigma_User_Update_Thing_Room_For_Thing";

    /**
     * 通过房间删除设备
     */
    public static final String deleteThingByRoom = "Zigma_User_Delete_Thing_By_Room";

    // /////////////////////////// scene moudle ///////////////////////////

    /**
     * 通过家庭查询情景
     */
    public static final String querySceneByFamily = "Zigma_User_Query_Scene_By_Family";

    /**
     * 通过情景查询情景信息
     */
    public static final String querySceneInfoBySceneId = "Zigma_User_Query_SceneInfo_By_SceneId";

    /**
     * 通过家庭添加情景
     */
    public static final String addSceneByFamily = "Zigma_User_Add_Scene_By_Family";

    /**
     * 通过情景更新情景信息
     */
    public static final String updateSceneInfoBySceneId = "Zigma_User_Update_SceneInfo_By_SceneId";

    /**
     * 通过情景删除情景
     */
    public static final String deleteSceneBySceneId = "Zigma_User_Delete_Scene_By_SceneId";

    /**
     * 通过SceneId执行情景
     */
    public static final String executeSceneBySceneId = "Zigma_User_Execute_Scene_By_SceneId";

    // /////////////////////////// Automation moudle ///////////////////////////

    /**
     * 通过家庭查询自动化
     */
    public static final String queryAutoByFamily = "Zigma_User_Query_Auto_By_Family";

    /**
     * 通过AutoId查询Auto信息
     */
    public static final String queryAutoInfoByAutoId = "Zigma_User_Query_AutoInfo_By_AutoId";

    /**
     * 通过家庭新增Auto
     */
    public static final String addAutoByFamily = "Zigma_User_Add_Auto_By_Family";
}
