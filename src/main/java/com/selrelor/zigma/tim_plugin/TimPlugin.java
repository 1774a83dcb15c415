/*
 * Bridges a Flutter method channel to the IM manager. registerWith creates the channel
 * "com.selrelor.zigma/tim" and installs a TimPlugin as its handler. onMethodCall then reads the
 * method name and pulls arguments out of the call by the keys in TIMParamKey. It turns
 * conversation maps into ZigmaTIMConversation objects and hands everything, with the channel
 * Result, to the ZigmaTimManager singleton, which answers the Dart side. Until registerWith has
 * run, getIMChannel returns null.
 */
package com.selrelor.zigma.tim_plugin;

import androidx.annotation.NonNull;

import com.selrelor.zigma.constants.S3BucketHelper;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;

public class TimPlugin implements MethodChannel.MethodCallHandler {
    /**
     * String keys the Dart side uses inside argument maps; the three conversation keys match the
     * field names of ZigmaTIMConversation.
     */
    class TIMParamKey {
        public static final String key_init_app_id = "Sdk_App_Id";
        public static final String key_login_identifier = "Identifier";
        public static final String key_login_user_sig = "User_Sig";
        public static final String key_conversation = "Conversation";
        public static final String key_message = "Message";
        public static final String key_last = "Last";
        public static final String key_conversion_type = "Type";
        public static final String key_conversion_id = "Conversation_Id";
        public static final String key_group_name = "Group_Name";
        public static final String key_file_elem = "File_Elem";
        public static final String key_file_path = "Save_Path";
        public static final String key_count = "Count";
        public static final String key_locator = "Locator";
    }
    /**
     * Call and result of the most recent onMethodCall; each incoming call replaces both.
     */
    private MethodChannel.Result result;
    private MethodCall call;
    /**
     * Static, so the registrar and channel are shared by every instance and stay null until
     * registerWith has run.
     */
    private static PluginRegistry.Registrar registrar;
    private static MethodChannel mMethodChannel;
    /**
     * Lets other code send to Flutter over the same channel.
     */
    public static MethodChannel getIMChannel(){
        return mMethodChannel;
    }

    /**
     * No-argument constructor; registerWith creates the instance that handles calls.
     */
    public TimPlugin() {
    }

    /**
     * Meant to be called once with the registrar; calling it again builds a new channel and
     * handler and replaces both static references.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        //这里要声明静态变量
        TimPlugin.registrar = registrar;
        //注册监听
        mMethodChannel = new MethodChannel(registrar.messenger(), "com.selrelor.zigma/tim");
        mMethodChannel.setMethodCallHandler(new TimPlugin());
    }

    /**
     * Builds a conversation from the Type, Conversation_Id and Group_Name entries. A null map
     * yields an object whose three fields are all null, and a non-String value under any of these
     * keys throws ClassCastException.
     */
    public ZigmaTIMConversation getZigmaTimConversation(HashMap conversation) {
        ZigmaTIMConversation zigmaTIMConversation = new ZigmaTIMConversation();
        if (conversation != null) {
            String type = (String) conversation.get(TIMParamKey.key_conversion_type);
            String conversionID = (String) conversation.get(TIMParamKey.key_conversion_id);
            String groupName = (String) conversation.get(TIMParamKey.key_group_name);
            zigmaTIMConversation.setType(type);
            zigmaTIMConversation.setConversation_Id(conversionID);
            zigmaTIMConversation.setGroup_Name(groupName);
        }
        return zigmaTIMConversation;
    }

    /**
     * 接收Flutter端传过来的消息
     *
     * @param methodCall 参数对象
     * @param result     结果对象
     */
    @SuppressWarnings("all")
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        call = methodCall;
        this.result = result;
        // A call with no method name is dropped before it reaches the switch.
        if (methodCall.method == null) {
            return;
        }
        switch (methodCall.method) {
            case TIMMethodKey.Init: {
                // Init expects its arguments to be a map whose Sdk_App_Id is an Integer; unboxing
                // it into int throws NullPointerException when the key is missing.
                HashMap hashMap = (HashMap) methodCall.arguments;
                int sdkAppId = (Integer) hashMap.get(TIMParamKey.key_init_app_id);
                Logger.logDebug("当前id：", GsonUtils.getGson().toJson(hashMap)+"----"+sdkAppId);
                ZigmaTimManager.getInstance().initIm(sdkAppId, result);
                break;
            }
            case TIMMethodKey.UnInit: {
                ZigmaTimManager.getInstance().unInit(result);
                break;
            }
            case TIMMethodKey.Login: {
                String userID = methodCall.argument(TIMParamKey.key_login_identifier);
                String userSign = methodCall.argument(TIMParamKey.key_login_user_sig);
                Logger.logDebug("登陆数据：",userID);
                Logger.logDebug("登陆状态：1开始登陆中....：",userID);
                ZigmaTimManager.getInstance().login(userID, userSign, result);
                break;
            }
            case TIMMethodKey.Logout: {
                // Logout reads no arguments from the call; the manager's first parameter is passed
                // as null.
                ZigmaTimManager.getInstance().logout(null, result);
                break;
            }
            case  TIMMethodKey.GetLoginStatus:{
                ZigmaTimManager.getInstance().getLoginStatus(result);
                break;
            }
            case TIMMethodKey.GetFriendList: {
                ZigmaTimManager.getInstance().getFriendList(result);
                break;
            }
            case TIMMethodKey.GetConversationList: {
                ZigmaTimManager.getInstance().getConversationList(result);
                break;
            }
            case TIMMethodKey.GetConversation: {
                // GetConversation, DeleteConversation and DeleteConversationAndMessages all read
                // the same Type and Conversation_Id strings and differ only in the manager method
                // they call.
                String type = methodCall.argument(TIMParamKey.key_conversion_type);
                String conversationID = methodCall.argument(TIMParamKey.key_conversion_id);
                ZigmaTimManager.getInstance().getConversation(type, conversationID, result);
                break;
            }
            case TIMMethodKey.DeleteConversation: {
                String type = methodCall.argument(TIMParamKey.key_conversion_type);
                String conversationID = methodCall.argument(TIMParamKey.key_conversion_id);
                ZigmaTimManager.getInstance().delConversation(type, conversationID, result);
                break;
            }
            case TIMMethodKey.DeleteConversationAndMessages: {
                String type = methodCall.argument(TIMParamKey.key_conversion_type);
                String conversationID = methodCall.argument(TIMParamKey.key_conversion_id);
                ZigmaTimManager.getInstance().delConversationAndMessage(type, conversationID, result);
                break;
            }
            case TIMMethodKey.SendMessage: {
                // Conversation and Message arrive as nested maps; only the conversation is
                // converted, and the message map goes to the manager unchanged.
                HashMap conversation = methodCall.argument(TIMParamKey.key_conversation);
                HashMap message = methodCall.argument(TIMParamKey.key_message);
                ZigmaTIMConversation zigmaTIMConversation = getZigmaTimConversation(conversation);
                ZigmaTimManager.getInstance().sendMessage(zigmaTIMConversation, message, result);
                break;
            }
            case TIMMethodKey.GetSelfProfile: {
                // The bucket comes from S3BucketHelper rather than from the call; only Image_Key
                // is read from the arguments.
                String bucket = S3BucketHelper.getBucket();
                String imageKey = methodCall.argument("Image_Key");
                ZigmaTimManager.getInstance().getSelfProfile(bucket, imageKey, result);
                break;
            }
            case TIMMethodKey.ModifySelfProfile: {
                String faceUrl = methodCall.argument("Face_URL");
                String nickName = methodCall.argument("Nick_Name");
                // The value stored under the "Identifier" key is passed as the manager's third
                // argument.
                String sign = methodCall.argument("Identifier");
                ZigmaTimManager.getInstance().modifySelfProfile(faceUrl,nickName,sign, result);
                break;
            }

            case TIMMethodKey.GetMessage: {
                HashMap conversation = methodCall.argument(TIMParamKey.key_conversation);
                ZigmaTIMConversation zigmaTIMConversation = getZigmaTimConversation(conversation);
                // Count must be present, because unboxing a missing value into int throws
                // NullPointerException.
                int count = methodCall.argument(TIMParamKey.key_count);
                // Last is a message map from an earlier page; the page goes back from it.
                HashMap last = methodCall.argument(TIMParamKey.key_last);
                ZigmaTimManager.getInstance().getMessage(zigmaTIMConversation, count, last, result);
                break;
            }
            case TIMMethodKey.SetReadMessage: {
                HashMap conversation = methodCall.argument(TIMParamKey.key_conversation);
                HashMap message = methodCall.argument(TIMParamKey.key_message);
                ZigmaTIMConversation zigmaTIMConversation = getZigmaTimConversation(conversation);
                // setReadMessage takes the message map first and the conversation second, unlike
                // sendMessage.
                ZigmaTimManager.getInstance().setReadMessage(message, zigmaTIMConversation, result);
                break;
            }
            case TIMMethodKey.GetUnReadMessageNum: {
                String conversionID = methodCall.argument(TIMParamKey.key_conversion_id);
                // Here the result comes first and the conversation id second.
                ZigmaTimManager.getInstance().getUnreadMessageNum(result, conversionID);
                break;
            }

            // The download cases pass the whole MethodCall together with a DOWN_TYPE constant, so
            // the manager reads the file arguments itself.
            case TIMMethodKey.DownloadFile: {
                //下载文件
                ZigmaTimManager.getInstance().getToFile(ZigmaTimManager.DOWN_TYPE_FILE, methodCall, result);
                break;
            }


            case TIMMethodKey.DownloadVideo: {
                //下载文件
                ZigmaTimManager.getInstance().getToFile(ZigmaTimManager.DOWN_TYPE_VIDEO, methodCall, result);
                break;
            }


            case TIMMethodKey.DownloadSnapshot: {
                Logger.logDebug("下载视频帧图片：",GsonUtils.getGson().toJson(methodCall.arguments));
                //下载文件
                ZigmaTimManager.getInstance().getToFile(ZigmaTimManager.DOWN_TYPE_SNAPSHOT, methodCall, result);
                break;
            }



            case TIMMethodKey.GetLastMsg: {
                break;
            }
            case TIMMethodKey.SendOnlineMessage: {
                break;
            }
            default: {
                break;
            }
        }
    }


}
