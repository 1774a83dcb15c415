/*
 * Connects Flutter method-channel calls to the IM SDK, through a lazily created singleton that
 * answers each call on its MethodChannel.Result through ChannelResults, mostly with SUCCESS_CODE,
 * UNKNOW_FAIL_CODE, a map or a JSON string. Most message operations act on one cached conversation
 * that getConversation or the conversation-taking getMessage selects. Messages leave as nested
 * HashMaps built by getTIMMessageMap, and replies that carry file or video data wait on a
 * UrlLookups counter until the SDK has returned every download address. As an Observer of
 * MessageNotifier, the manager also pushes incoming messages and friend-add notices to Flutter
 * over the IM channel.
 */
package com.selrelor.zigma.tim_plugin;

import android.text.TextUtils;

import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.MainActivity;
import com.selrelor.zigma.TApplication;
import com.selrelor.zigma.groupchat.model.ChatMessage;
import com.selrelor.zigma.groupchat.model.FileMessageBuilder;
import com.selrelor.zigma.groupchat.model.ImageMessage;
import com.selrelor.zigma.groupchat.model.TextMessage;
import com.selrelor.zigma.groupchat.util.ImSessionInitializer;
import com.selrelor.zigma.groupchat.util.UserInfoUtils;
import com.selrelor.zigma.groupchat.callback.MessageNotifier;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.session.SessionWrapper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Observer so MessageNotifier can hand it new messages through update, and
 * TIMRefreshListener so login can register it and relay refreshes to Flutter.
 */
public class ZigmaTimManager implements Observer, TIMRefreshListener {

    private static ZigmaTimManager instance;

    /**
     * Creates the single instance on first use, re-checking under the class lock so that two
     * threads arriving together still build only one object.
     */
    public static ZigmaTimManager getInstance() {
        if (instance == null) {
            synchronized (ZigmaTimManager.class) {
                if (instance == null) {
                    instance = new ZigmaTimManager();
                }
            }
        }
        return instance;
    }


    /**
     * Method names passed to receiveIMMessage; the Flutter side has to handle calls under exactly
     * these strings.
     */
    class InvokeMethodName {
        public static final String RECEIVE_MESSAGE_CALL_BACK = "receiveMessageCallBack";
        public static final String IM_SYSTEM_MESSAGE = "im_system_message";
        public static final String OnRefresh = "onRefresh";
    }

    /**
     * Read by getLoginStatus, which replies with its value(); login, the status listener it
     * installs and the default logout callback are the only places that change it.
     */
    private ZigmaIMLoginStatus loginStatus = ZigmaIMLoginStatus.LOGINOUT;

    /**
     * The single current conversation. getConversation sets it, as getMessage does for a named
     * conversation; sendMessage, getMessage, setReadMessage, getUnreadMessageNum, getToFile and
     * update all act on it, so they depend on getConversation having been called for the right
     * peer.
     */
    private TIMConversation conversation;

    /**
     * Private so getInstance is the only way to build it; because that happens once, the manager
     * registers with MessageNotifier exactly once.
     */
    private ZigmaTimManager() {
        MessageNotifier.getInstance().addObserver(this);
        Logger.logDebug("创建单利：", "");
    }

    private void getVideo() {

    }

    /**
     * Values getToFile compares its downType argument against to choose a file, a video or a video
     * snapshot download.
     */
    public static final int DOWN_TYPE_FILE = 1;
    public static final int DOWN_TYPE_VIDEO = 2;
    public static final int DOWN_TYPE_SNAPSHOT = 3;

    /**
     * Reply codes sent back to Flutter; error paths that carry an SDK code, such as login and
     * logout, reply with that code instead.
     */
    private static final int SUCCESS_CODE = 0;
    private static final int UNKNOW_FAIL_CODE = 1;
    private static final int LAST_MESSAGE_NUM = 20;

    /**
     * Set while an SDK history fetch is in flight; the int-count getMessage drops any call made in
     * the meantime without replying to it.
     */
    private boolean isGettingMessage = false;

    /**
     * A named conversation becomes the current one, as getConversation makes it. The page goes back
     * from the message that the Locator of last finds; without one it holds the latest messages.
     */
    public void getMessage(ZigmaTIMConversation zigmaConversation, int count, HashMap last, MethodChannel.Result callBackForMsg) {
        // An empty id leaves the cached conversation as it is, so the lookup below runs against
        // whichever conversation was selected before.
        if (!TextUtils.isEmpty(zigmaConversation.getConversation_Id())) {
            conversation = TIMManager.getInstance().getConversation(getTimConversationType(zigmaConversation.getType()),
                    zigmaConversation.getConversation_Id());
        }
        // An empty Locator map is what setLocator writes for a message with no SDK locator, so
        // such a message is treated like no anchor and the latest page is fetched.
        HashMap lastLocator = last == null ? null : (HashMap) last.get("Locator");
        if (lastLocator == null || lastLocator.isEmpty()) {
            getMessage(count, null, callBackForMsg);
            return;
        }
        // Only Rand, Seq, Time and Is_Self are copied, which are the same keys setLocator writes,
        // so a map Flutter got from getMessage can be passed straight back; e.g. {Rand: 7, Seq:
        // 42, Time: 9, Is_Self: true} becomes a locator with those three longs and self set.
        TIMMessageLocator locator = new TIMMessageLocator();
        locator.setRand(((Number) lastLocator.get("Rand")).longValue());
        locator.setSeq(((Number) lastLocator.get("Seq")).longValue());
        locator.setTimestamp(((Number) lastLocator.get("Time")).longValue());
        locator.setSelf((boolean) lastLocator.get("Is_Self"));
        ArrayList<TIMMessageLocator> locators = new ArrayList<>();
        locators.add(locator);
        conversation.findMessages(locators, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ChannelResults.sendResult(callBackForMsg, UNKNOW_FAIL_CODE);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // The first message found becomes the anchor for the page; finding none fails the
                // call rather than falling back to the latest messages.
                if (timMessages.isEmpty()) {
                    ChannelResults.sendResult(callBackForMsg, UNKNOW_FAIL_CODE);
                    return;
                }
                getMessage(count, timMessages.get(0), callBackForMsg);
            }
        });
    }

    /**
     * 获取消息，count 小于 0 时默认取 100 条
     */
    public void getMessage(int count, TIMMessage lastMessage, MethodChannel.Result callBackForMsg) {
        // Negative counts become 100, so -1 asks for 100 messages; zero is passed to the SDK
        // unchanged.
        Logger.logDebug("开始获取消息：", "----");
        if (count < 0) {
            count = 100;
        }
        // If a fetch is already running, the method returns without touching callBackForMsg, so
        // that caller never gets a reply.
        if (!isGettingMessage) {
            isGettingMessage = true;
            TIMConversationExt conExt = new TIMConversationExt(conversation);
            conExt.getMessage(count, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    // The flag is cleared on both paths so the next call can fetch again. The
                    // error path replies UNKNOW_FAIL_CODE.
                    isGettingMessage = false;
                    Logger.logInfo("获取消息失败", "get message error" + desc);
                    ChannelResults.sendResult(callBackForMsg, UNKNOW_FAIL_CODE);
                }

                @Override
                public void onSuccess(List<TIMMessage> msgs) {
                    // Cleared before building the maps so a fetch started from Flutter while
                    // addresses are still loading is not refused.
                    isGettingMessage = false;
                    ArrayList listM = new ArrayList<TIMMessage>();
                    // One counter spans the whole page, so the list is sent once, after the last
                    // file, video or snapshot address among all messages has come back.
                    UrlLookups lookups = new UrlLookups();
                    for (TIMMessage timMessage : msgs) {
                        Logger.logDebug("获取消息成功：", timMessage.toString());
                        listM.add(getTIMMessageMap(timMessage, false, lookups));
                    }
                    lookups.whenAllArrived(new Runnable() {
                        @Override
                        public void run() {
                            ChannelResults.sendResult(callBackForMsg, listM);
                        }
                    });
                }
            });
        }
    }

    /**
     * Matching is case-sensitive: null, "c2c" or any other unknown string falls back to C2C.
     */
    private TIMConversationType getTimConversationType(String type) {
        TIMConversationType timType = TIMConversationType.C2C;
        if (type != null) {
            switch (type) {
                case "C2C":
                    timType = TIMConversationType.C2C;
                    break;
                case "System":
                    timType = TIMConversationType.System;
                    break;
                case "Group":
                    timType = TIMConversationType.Group;
                    break;
            }
        }
        return timType;
    }

    /**
     * 1、会话管理
     */
    public void getConversation(String type, String conversation_id, MethodChannel.Result result) {
        // The cached conversation is reused when its peer matches conversation_id ignoring case;
        // otherwise a new one is fetched and replaces it for every later call that uses the cache.
        TIMConversationType timType = getTimConversationType(type);
        if (conversation == null || !conversation.getPeer().equalsIgnoreCase(conversation_id)) {
            conversation = TIMManager.getInstance().getConversation(timType, conversation_id);
            Logger.logDebug("创建conversation对象2：", conversation.getGroupName() + "-------" + conversation.getPeer() + "---------");
        }
        if (conversation == null) {
            ChannelResults.sendResult(result, "");
        } else {
            // The reply is a JSON string of Conversation_Id, Group_Name and Type, the enum name,
            // which getTimConversationType turns back into the same SDK type.
            ZigmaTIMConversation timConversation = new ZigmaTIMConversation();
            timConversation.setConversation_Id(conversation.getPeer());
            timConversation.setGroup_Name(conversation.getGroupName());
            timConversation.setType(conversation.getType().name());
            ChannelResults.sendResult(result, GsonUtils.getGson().toJson(timConversation));
        }
    }

    public void delConversation(String type, String conversation_id, MethodChannel.Result result) {
        TIMConversationType timType = getTimConversationType(type);
        // Replies SUCCESS_CODE as soon as the call returns, whatever the SDK did; the cached
        // conversation is not cleared here.
        TIMManager.getInstance().deleteConversation(timType, conversation_id);
        ChannelResults.sendResult(result, SUCCESS_CODE);
    }

    public void delConversationAndMessage(String type, String conversation_id, MethodChannel.Result result) {
        TIMConversationType timType = getTimConversationType(type);
        TIMManager.getInstance().deleteConversationAndLocalMsgs(timType, conversation_id);
        ChannelResults.sendResult(result, SUCCESS_CODE);
    }

    /**
     * 获取当前会话的未读消息数，会话不匹配时返回 0
     */
    public void getUnreadMessageNum(MethodChannel.Result callBackForMsg, String conversation_id) {
        // Counts come only from the cached conversation: the id must be non-empty and equal its
        // peer ignoring case, so asking for any other conversation yields 0 rather than that
        // conversation's count.
        long count = (this.conversation != null && !TextUtils.isEmpty(this.conversation.getPeer())
                && !TextUtils.isEmpty(conversation_id) && this.conversation.getPeer().equalsIgnoreCase(conversation_id)
                ? this.conversation.getUnreadMessageNum() : 0);
        ChannelResults.sendResult(callBackForMsg, count);
    }

    public void getConversationList(MethodChannel.Result callBackForMsg) {
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        Logger.logDebug("获取回话列表：", GsonUtils.getGson().toJson(conversations));
        // A null list is answered with an empty ArrayList, while the normal path answers with a
        // JSON string, so Flutter sees two different reply types.
        if (conversations == null) {
            ChannelResults.sendResult(callBackForMsg, new ArrayList<TIMConversation>());
            return;
        }
        ArrayList<ZigmaTIMConversation> list = new ArrayList<>();
        // Each SDK conversation is flattened to the same three fields getConversation returns,
        // keeping the order the SDK gave.
        for (TIMConversation timConversation : conversations) {
            ZigmaTIMConversation result = new ZigmaTIMConversation();
            result.setConversation_Id(timConversation.getPeer());
            result.setGroup_Name(timConversation.getGroupName());
            result.setType(timConversation.getType().name());
            list.add(result);
        }
        ChannelResults.sendResult(callBackForMsg, GsonUtils.getGson().toJson(list));
    }

    /**
     * 2、好友管理
     */
    public void getFriendList(MethodChannel.Result callBackForMsg) {
        // Each friend is copied field by field into a ZigmaTIMFriend and the list is sent as one
        // JSON string; SDK errors reply UNKNOW_FAIL_CODE and only log the code.
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                Logger.logInfo("getFriendList IM异常", "getFriendList err code " + i);
                ChannelResults.sendResult(callBackForMsg, UNKNOW_FAIL_CODE);
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                if (timFriends == null) {
                    ChannelResults.sendResult(callBackForMsg, new ArrayList<TIMFriend>());
                    return;
                }
                ArrayList<ZigmaTIMFriend> list = new ArrayList<>();
                for (TIMFriend timFriend : timFriends) {
                    ZigmaTIMFriend zigmaFriend = new ZigmaTIMFriend();
                    zigmaFriend.setAdd_Source(timFriend.getAddSource());
                    zigmaFriend.setAdd_Time(timFriend.getAddTime());
                    zigmaFriend.setRemark(timFriend.getRemark());
                    zigmaFriend.setAdd_Wording(timFriend.getAddWording());
                    zigmaFriend.setGroups(timFriend.getGroupNames());
                    zigmaFriend.setCustom_Info(timFriend.getCustomInfo());
                    zigmaFriend.setIdentifier(timFriend.getIdentifier());
                    list.add(zigmaFriend);
                }
                Logger.logDebug("获取朋友列表：", GsonUtils.getGson().toJson(list));
                ChannelResults.sendResult(callBackForMsg, GsonUtils.getGson().toJson(list));
            }
        });
    }

    /**
     * 3、用户管理
     */
    public void getSelfProfile(String bucket, String imageKey, MethodChannel.Result callBackForMsg) {
        // The reply is a map of Face_URL, Nick_Name and Identifier taken from the SDK profile.
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                // A null profile ends the callback without sending anything on callBackForMsg.
                if (timUserProfile == null) {
                    return;
                }
                String head = timUserProfile.getFaceUrl();
                String nick = timUserProfile.getNickName();
                String id = timUserProfile.getIdentifier();
                Logger.logDebug("获取到的用户信息：", head + "\n" + nick + "\n" + id);
                HashMap hashMap = new HashMap();
                hashMap.put("Face_URL", head);
                hashMap.put("Nick_Name", nick);
                hashMap.put("Identifier", id);
                ChannelResults.sendResult(callBackForMsg, hashMap);
            }

            @Override
            public void onError(int i, String s) {
                ChannelResults.sendResult(callBackForMsg, UNKNOW_FAIL_CODE);
            }
        });
    }

    public void getLoginStatus(MethodChannel.Result callBackForMsg) {
        // Sends the enum's value(), not its name, so Flutter has to map that value back to a
        // state.
        ChannelResults.sendResult(callBackForMsg, loginStatus.value());
    }

    public void login(String identify, String usersig, MethodChannel.Result result) {
        // loginStatus moves to LOGINING here, to LOGINED on success, and back to LOGINOUT on login
        // error, forced offline, an expired signature or logout.
        loginStatus = ZigmaIMLoginStatus.LOGINING;
        // The status listener only updates the state; the login call's result is answered once,
        // by the login callback below.
        TIMUserConfig userCfg = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                MainActivity.initialized = false;
                loginStatus = ZigmaIMLoginStatus.LOGINOUT;
                Logger.logDebug("登陆状态：登陆IM异常：", "onForceOffline");
            }

            @Override
            public void onUserSigExpired() {
                MainActivity.initialized = false;
                loginStatus = ZigmaIMLoginStatus.LOGINOUT;
                Logger.logDebug("登陆状态：登陆IM异常：", "onUserSigExpired");
            }
        }).setRefreshListener(this);
        // The user config has to be set before login is called so the status and refresh listeners
        // apply to this session.
        TIMManager.getInstance().setUserConfig(userCfg);

        TIMManager.getInstance().login(identify, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                MainActivity.initialized = false;
                loginStatus = ZigmaIMLoginStatus.LOGINOUT;
                Logger.logDebug("登陆状态：登陆IM异常：", "onError:" + desc);
                ChannelResults.sendResult(result, code);
            }

            @Override
            public void onSuccess() {
                // MainActivity.initialized mirrors the login state: true only here, false on login
                // error, forced offline or expired signature.
                MainActivity.initialized = true;
                loginStatus = ZigmaIMLoginStatus.LOGINED;
                // The session helper is initialised and MessageNotifier's singleton is touched
                // before Flutter is told about the success.
                ImSessionInitializer.initSession();
                MessageNotifier.getInstance();
                Logger.logDebug("登陆状态：登陆IM成功：", "");
                ChannelResults.sendResult(result, SUCCESS_CODE);
            }
        });
    }

    public void unInit(MethodChannel.Result result) {
        try {
            // Replies with the SDK's boolean outcome; if unInit throws, the trace is printed and
            // no reply is sent.
            if (TIMManager.getInstance().unInit()) {
                ChannelResults.sendResult(result, SUCCESS_CODE);
            } else {
                ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void modifySelfProfile(String head, String nick, String extra, MethodChannel.Result result) {
        // Only non-empty values are sent, keyed by the SDK profile tag names, so a blank nick
        // keeps the current nick while a new head image is still saved.
        HashMap<String, Object> profileParam = new HashMap<>();
        if (!TextUtils.isEmpty(nick)) {
            profileParam.put("Tag_Profile_IM_Nick", nick);
        }
        if (!TextUtils.isEmpty(head)) {
            profileParam.put("Tag_Profile_IM_Image", head);
        }
        // When both the nick and the head image are empty, nothing is sent and the result is never
        // answered.
        if (profileParam.isEmpty()) {
            return;
        }

        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Answers through result.success directly instead of ChannelResults, unlike the
                // other methods.
                result.success(UNKNOW_FAIL_CODE);
            }

            @Override
            public void onSuccess() {

                Logger.logDebug("修改个人信息成功", "");
                result.success(SUCCESS_CODE);
            }
        });
    }

    public void logout(TIMCallBack callback, MethodChannel.Result result) {
        // With a caller-supplied callback, result is not answered here; the callback owns the
        // reply.
        if (callback == null) {
            callback = new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ChannelResults.sendResult(result, code);
                }

                @Override
                public void onSuccess() {
                    // Only a successful logout resets loginStatus; on error the state stays as it
                    // was and the SDK code is returned.
                    loginStatus = ZigmaIMLoginStatus.LOGINOUT;
                    ChannelResults.sendResult(result, SUCCESS_CODE);
                }
            };
        }
        TIMManager.getInstance().logout(callback);
    }

    public void sendMessage(ZigmaTIMConversation conversation, HashMap msgListMap, MethodChannel.Result result) {
        try {
            // Maps without Elem_List, or with a null list, finish without any reply.
            if (msgListMap.containsKey("Elem_List")) {
                ArrayList<HashMap> elemList = (ArrayList<HashMap>) msgListMap.get("Elem_List");
                if (elemList != null) {
                    ChatMessage chatMessage = null;
                    List<TIMCustomElem> customElemList = new ArrayList<>();
                    // Text, image and file entries each build a new ChatMessage that replaces the
                    // previous one, so only the last such entry is sent; custom entries are
                    // collected separately, e.g. [Text, Custom, Custom] sends one text message
                    // carrying two custom elements.
                    for (int i = 0; i < elemList.size(); i++) {
                        HashMap msgMap = elemList.get(i);
                        if (msgMap.containsKey("Type")) {
                            String type = (String) msgMap.get("Type");
                            // A null Type stops the whole send with no reply, even if earlier
                            // entries were valid; an entry without a Type key is skipped instead.
                            if (type == null) {
                                return;
                            }
                            if (type.equalsIgnoreCase(TIMMessageType.TIM_TYPE_TEXT.value())) {
                                String text = (String) msgMap.get("Text");
                                chatMessage = new TextMessage(text);
                            } else if (type.equalsIgnoreCase(TIMMessageType.TIM_TYPE_IMAGE.value())) {
                                String imagePath = (String) msgMap.get("Path");
                                chatMessage = new ImageMessage(imagePath, true);
                            } else if (type.equalsIgnoreCase(TIMMessageType.TIM_TYPE_FILE.value())) {
                                String path = (String) msgMap.get("Path");
                                String fileName = (String) msgMap.get("File_Name");
                                chatMessage = new FileMessageBuilder(path, fileName);
                            } else if (type.equalsIgnoreCase(TIMMessageType.TIM_MESSAGE_CUSTOM.value())) {
                                // The Data value must already arrive as a byte array, and it is
                                // stored in the custom element as is.
                                byte[] ba = (byte[]) msgMap.get("Data");
                                TIMCustomElem timCustomElem = new TIMCustomElem();
                                timCustomElem.setData(ba);
                                customElemList.add(timCustomElem);
                            }
                        }
                    }
                    // A list with only custom entries has no message to carry them, so nothing is
                    // sent and no reply is given.
                    if (chatMessage == null) {
                        return;
                    }
                    for (
                            TIMCustomElem timCustomElem : customElemList

                    ) {
                        // Custom elements are added after the main element, so they follow it in
                        // the message's element order.
                        TIMMessage message = chatMessage.getMessage();
                        message.addElement(timCustomElem);
                    }
                    sendMessage(chatMessage.getMessage(), result);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a value of the wrong type, is logged with the whole input map
            // and leaves the result unanswered.
            Logger.logDebug("需要发送的消息异常：", GsonUtils.getGson().toJson(msgListMap));
            e.printStackTrace();
        }
    }

    public void sendMessage(final TIMMessage timMessage, MethodChannel.Result result) {

        // The result is answered with the local map built before the send starts, so Status
        // reflects the state at this moment; it goes once its download addresses are back. No
        // locator is included because isSend is true. The message goes to the cached
        // conversation, and send errors are only logged.
        UrlLookups lookups = new UrlLookups();
        HashMap msgListMap = getTIMMessageMap(timMessage, true, lookups);
        lookups.whenAllArrived(new Runnable() {
            @Override
            public void run() {
                ChannelResults.sendResult(result, msgListMap);
            }
        });
        // The send uses the cached conversation, not the ZigmaTIMConversation given to the
        // map-based sendMessage, so getConversation must have chosen the peer first.
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(final int code, final String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Logger.logWarning("look---sendMessage--", "sendMessage error" + code);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                // Notifies observers with null; this class's update ignores data that is not a
                // TIMMessage, so nothing is pushed to Flutter from here.
                MessageNotifier.getInstance().notifyMessage(null);
                Logger.logWarning("look---sendMessage--", "sendMessage onSuccess");
            }
        });
    }

    public void setReadMessage(HashMap msg, ZigmaTIMConversation conversation, MethodChannel.Result callBackForMsg) {
        // A null conversation, or one whose id does not match the cached peer ignoring case,
        // returns without answering callBackForMsg.
        if (conversation == null) {
            return;
        }
        if (this.conversation != null && !TextUtils.isEmpty(this.conversation.getPeer())
                && !TextUtils.isEmpty(conversation.getConversation_Id())
                && this.conversation.getPeer().equalsIgnoreCase(conversation.getConversation_Id())) {
            // The msg map is not used; the SDK call is made with a null message.
            this.conversation.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    //错误码 code 和错误描述 desc，可用于定位请求失败原因
                    Logger.logInfo("设置已读出错", "setReadMessage failed, code: " + code + "|desc: " + desc);
                    ChannelResults.sendResult(callBackForMsg, UNKNOW_FAIL_CODE);
                }

                @Override
                public void onSuccess() {
                    Logger.logInfo("设置已读", "setReadMessage succ");
                    ChannelResults.sendResult(callBackForMsg, SUCCESS_CODE);
                }
            });
        }

    }

    /**
     * 初始化，仅在主进程中执行
     */
    public void initIm(int appId, MethodChannel.Result result) {
        // Outside the main process nothing is initialised and the result is never answered.
        if (SessionWrapper.isMainProcess(TApplication.getAppContext())) {
            TIMSdkConfig sdkConfig = new TIMSdkConfig(appId)
                    .enableLogPrint(true)
                    .setLogLevel(3);
            // The SDK's boolean init outcome decides between SUCCESS_CODE and UNKNOW_FAIL_CODE.
            boolean initSucc = TIMManager.getInstance().init(TApplication.getAppContext(), sdkConfig);
            if (initSucc) {
                ChannelResults.sendResult(result, SUCCESS_CODE);
            } else {
                ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
            }
        }
    }

    /**
     * 当收到消息后会回调该方法
     *
     * @param observable
     * @param data
     */
    @Override
    public void update(Observable observable, Object data) {
        // Exceptions thrown while converting or forwarding a message are printed and swallowed, so
        // one bad message does not stop later notifications.
        try {
            if (observable instanceof MessageNotifier && data instanceof TIMMessage) {
                TIMMessage msg = (TIMMessage) data;
                Logger.logDebug("收到新的消息：", GsonUtils.getGson().toJson(msg));
                // Once any conversation has been cached, every incoming message is forwarded as a
                // one-item list, whichever peer it came from, and friend-system handling below is
                // skipped.
                if (this.conversation != null) {
                    UrlLookups lookups = new UrlLookups();
                    HashMap timMessageMap = getTIMMessageMap(msg, false, lookups);
                    Logger.logDebug("收到新的消息2：", GsonUtils.getGson().toJson(timMessageMap));
                    ArrayList list = new ArrayList<HashMap>();
                    list.add(timMessageMap);
                    // The list goes to Flutter only after all download addresses in the message
                    // have come back.
                    lookups.whenAllArrived(new Runnable() {
                        @Override
                        public void run() {
                            receiveIMMessage(InvokeMethodName.RECEIVE_MESSAGE_CALL_BACK, list);
                        }
                    });
                    return;
                }
                // This path runs only while no conversation is cached, and it looks only for SNS
                // tips elements.
                for (int i = 0; i < msg.getElementCount(); ++i) {
                    TIMElem elem = msg.getElement(i);
                    //获取当前元素的类型
                    TIMElemType elemType = elem.getType();
                    if (elemType == TIMElemType.SNSTips) {
                        TIMSNSSystemElem systemElem = (TIMSNSSystemElem) elem;
                        //添加好友
                        if (systemElem.getSubType() == 1) {
                            List<String> userList = systemElem.getRequestAddFriendUserList();
                            // An empty or null user list returns from update at once, so later
                            // elements of the same message are not examined.
                            if (userList == null || userList.size() == 0) {
                                return;
                            }
                            // Only the first requesting user is reported, even when the list holds
                            // several.
                            String user = userList.get(0);
                            Logger.logDebug("获取新的好友列表：", user + "-----" + GsonUtils.getGson().toJson(userList));
                            HashMap hashMap = new HashMap();
                            hashMap.put("subtype", getIMSubType(systemElem.getSubType()));
                            hashMap.put("identity_id", user);
                            receiveIMMessage(InvokeMethodName.IM_SYSTEM_MESSAGE, hashMap);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {
        // Flutter receives an empty string as the argument of the onRefresh call.
        receiveIMMessage(InvokeMethodName.OnRefresh, "");
    }

    /**
     * 通过 IM 通道把事件发给 Flutter
     */
    public void receiveIMMessage(String method, Object arguments) {
        // With no channel available the event is logged and dropped; there is no queue to resend
        // it later.
        MethodChannel imChannel = TimPlugin.getIMChannel();
        if (imChannel == null) {
            Logger.logDebug("zigma im manager", "mChannel is null");
            return;
        }
        ChannelResults.invokeMethod(imChannel, method, arguments, false);
    }


    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {

    }

    /**
     * HasRevoked and LocalImported are reported as "LocalRevoked" and "LocalStored"; any status
     * not listed becomes an empty string.
     */
    private String getMsgState(TIMMessageStatus timMessageStatus) {
        String status = "";
        switch (timMessageStatus) {
            case Sending:
                status = "Sending";
                break;
            case SendFail:
                status = "SendFail";
                break;
            case SendSucc:
                status = "SendSucc";
                break;
            case HasDeleted:
                status = "HasDeleted";
                break;
            case HasRevoked:
                status = "LocalRevoked";
                break;
            case LocalImported:
                status = "LocalStored";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }

    private String getImageLevel(TIMImageElem imageElem) {
        // Levels 1 and 2 become High and Low; 0 and every other value fall through to Origin.
        int level = imageElem.getLevel();
        String imageLevel;
        switch (level) {
            case 1:
                imageLevel = "High";
                break;
            case 2:
                imageLevel = "Low";
                break;
            default:
            case 0:
                imageLevel = "Origin";
                break;
        }
        return imageLevel;
    }

    /**
     * Formats 1 to 4 map to JPG, GIF, PNG and BMP; 0 and any other value give "Unknown".
     */
    private String getImageFormat(int format) {
        String imageFormat = "Unknown";
        switch (format) {
            case 1:
                imageFormat = "JPG";
                break;
            case 2:
                imageFormat = "GIF";
                break;
            case 3:
                imageFormat = "PNG";
                break;
            case 4:
                imageFormat = "BMP";
                break;
            case 0:

            default:
                imageFormat = "Unknown";
                break;
        }
        return imageFormat;
    }

    /**
     * Gives the subtype's name for values 0 to 14 and an empty string for anything else.
     */
    public String getIMSubType(int subType) {
        //0：无效类型。
        //1：添加好友。
        //2：删除好友。
        //3：添加好友请求。
        //4：删除好友请求。
        //5：添加黑名单。
        //6：删除黑名单。
        //7：Pendency 已读上报。
        //8：资料修改。
        //9：添加推荐关系链。
        //10：删除推荐关系链。
        //11：添加待决关系链。
        //12：删除待决关系链。
        //13：Recommend 已读上报。
        //14：Decide 已读上报。
        String subTypeString = "";
        switch (subType) {
            case 0:
                subTypeString = "INVALID";
                break;
            case 1:
                subTypeString = "TIM_SNS_SYSTEM_ADD_FRIEND";
                break;
            case 2:
                subTypeString = "TIM_SNS_SYSTEM_DEL_FRIEND";
                break;
            case 3:
                subTypeString = "TIM_SNS_SYSTEM_ADD_FRIEND_REQ";
                break;
            case 4:
                subTypeString = "TIM_SNS_SYSTEM_DEL_FRIEND_REQ";
                break;
            case 5:
                subTypeString = "TIM_SNS_SYSTEM_ADD_BLACKLIST";
                break;
            case 6:
                subTypeString = "TIM_SNS_SYSTEM_DEL_BLACKLIST";
                break;
            case 7:
                subTypeString = "TIM_SNS_SYSTEM_PENDENCY_REPORT";
                break;
            case 8:
                subTypeString = "TIM_SNS_SYSTEM_SNS_PROFILE_CHANGE";
                break;
            case 9:
                subTypeString = "TIM_SNS_SYSTEM_ADD_RECOMMEND";
                break;
            case 10:
                subTypeString = "TIM_SNS_SYSTEM_DEL_RECOMMEND";
                break;
            case 11:
                subTypeString = "TIM_SNS_SYSTEM_ADD_DECIDE";
                break;
            case 12:
                subTypeString = "TIM_SNS_SYSTEM_DEL_DECIDE";
                break;
            case 13:
                subTypeString = "TIM_SNS_SYSTEM_RECOMMEND_REPORT";
                break;
            case 14:
                subTypeString = "TIM_SNS_SYSTEM_DECIDE_REPORT";
                break;
        }
        return subTypeString;
    }

    /**
     * 获取图像的缩略图，原图，高清图信息
     */
    private ArrayList<HashMap> getImageMapList(ArrayList<TIMImage> imageList) {
        // One map per image, in the SDK list order, with Type holding the image type's enum name.
        ArrayList<HashMap> imageInfoMapList = new ArrayList<>();
        for (TIMImage image : imageList) {
            HashMap hashMap = new HashMap();
            hashMap.put("Uuid", image.getUuid());
            hashMap.put("Size", image.getSize());
            hashMap.put("Width", image.getWidth());
            hashMap.put("Height", image.getHeight());
            hashMap.put("Url", image.getUrl());
            hashMap.put("Type", image.getType().name());
            imageInfoMapList.add(hashMap);
        }
        return imageInfoMapList;
    }

    /**
     * Locator is always written: a message without an SDK locator gets an empty map, which the
     * conversation-taking getMessage treats as no anchor.
     */
    private void setLocator(TIMMessage msg, HashMap timMessageMap) {
        HashMap hashMap = new HashMap();
        TIMMessageLocator timMessageLocator = msg.getMessageLocator();
        if (timMessageLocator != null) {
            hashMap.put("Sess_Id", timMessageLocator.getConversationId());
            // Seq, Rand, Time and Is_Self are the fields getMessage and getToFile read back to
            // rebuild a locator.
            hashMap.put("Seq", timMessageLocator.getSeq());
            hashMap.put("Rand", timMessageLocator.getRand());
            hashMap.put("Time", timMessageLocator.getTimestamp());
            hashMap.put("Is_Self", timMessageLocator.isSelf());
            hashMap.put("Is_From_Revoke_Notify", timMessageLocator.isRevokedMsg());
            hashMap.put("Sess_Type", timMessageLocator.getConversationType().name());
            Logger.logDebug("消息local类型：", GsonUtils.getGson().toJson(hashMap));
        }
        timMessageMap.put("Locator", hashMap);
    }

    private TIMCustomElem putData() {
        TIMCustomElem customElem = new TIMCustomElem();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Sender", "user");
            jsonObject.put("User_Region", UserInfoUtils.getRegionInfo());
            jsonObject.put("CS_Region", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        customElem.setData(jsonObject.toString().getBytes());
        return customElem;
    }


    /**
     * The SDK answers download-address lookups after getTIMMessageMap returns. This counts those
     * still awaited, so that maps go to Flutter only once they hold every address.
     */
    private static class UrlLookups {
        // One for the caller, until it has built its maps.
        private int awaited = 1;
        /**
         * Set by whenAllArrived; arrived only calls it when awaited reaches zero, and the starting
         * count of one keeps that from happening before it is set.
         */
        private Runnable send;

        void start() {
            // Each address request adds one before the SDK call, so a callback that fires at once
            // only brings the count back to the caller's one.
            awaited++;
        }

        void arrived() {
            // Every start must be matched by exactly one arrived on success or error, or the maps
            // are never sent.
            if (--awaited == 0) {
                send.run();
            }
        }

        /** Called once the maps are built: send runs now, or when the last address comes back. */
        void whenAllArrived(Runnable send) {
            // Worked example: one file element and one video with both info and snapshot start
            // three lookups, so awaited goes 1 to 4; this call brings it to 3 and the third
            // callback brings it to 0 and sends; with no lookups it goes 1 to 0 and sends at once.
            this.send = send;
            arrived();
        }
    }

    /**
     * 把 TIMMessage 转成传给 Flutter 的 Map，isSend 为 true 时不附带 Locator；its download-address
     * lookups are counted in lookups
     */
    private HashMap getTIMMessageMap(TIMMessage msg, boolean isSend, UrlLookups lookups) {
        // Top-level keys are message metadata, and Elem_List holds one map per non-null element in
        // message order.
        HashMap timMessageMap = new HashMap();
        timMessageMap.put("Is_Self", msg.isSelf());
        timMessageMap.put("Sender", msg.getSender());
        timMessageMap.put("Msg_Id", msg.getMsgId());
        timMessageMap.put("Unique_Id", msg.getMsgUniqueId());
        // The SDK timestamp is in seconds and is multiplied by 1000 for milliseconds, e.g. 5
        // becomes 5000.
        timMessageMap.put("Time_Stamp", msg.timestamp() * 1000);
        // Is_Readed mirrors Is_Self: true for one's own messages and false for all received ones.
        timMessageMap.put("Is_Readed", msg.isSelf());
        timMessageMap.put("Is_Peer_Readed", msg.isPeerReaded());
        timMessageMap.put("Status", getMsgState(msg.status()));
        // Sent messages carry no Locator; history and incoming messages do.
        if (!isSend) {
            setLocator(msg, timMessageMap);
        }
        long size = msg.getElementCount();
        ArrayList elemList = new ArrayList();
        for (int i = 0; i < size; ++i) {
            TIMElem elem = msg.getElement(i);
            // Element types not handled below still add a map, but one with no Type key, so
            // indexes in Elem_List stay aligned with the message's elements.
            if (elem != null) {
                HashMap hashElem = new HashMap();
                final TIMElemType elemType = elem.getType();
                if (elemType == TIMElemType.Text) {
                    hashElem.put("Type", "Text");
                    TIMTextElem timTextElem = (TIMTextElem) elem;
                    hashElem.put("Text", timTextElem.getText());
                } else if (elemType == TIMElemType.Image) {
                    hashElem.put("Type", "Image");
                    TIMImageElem imageElem = (TIMImageElem) elem;
                    hashElem.put("Path", imageElem.getPath());
                    hashElem.put("Level", getImageLevel(imageElem));
                    hashElem.put("Format", getImageFormat(imageElem.getImageFormat()));
                    hashElem.put("Image_List", getImageMapList(imageElem.getImageList()));
                } else if (elemType == TIMElemType.File) {
                    hashElem.put("Type", "File");
                    TIMFileElem timFileElem = (TIMFileElem) elem;
                    hashElem.put("Path", timFileElem.getPath());
                    hashElem.put("File_Size", timFileElem.getFileSize());
                    hashElem.put("File_Name", timFileElem.getFileName());
                    hashElem.put("Uuid", timFileElem.getUuid());
                    //获取文件下载地址
                    lookups.start();
                    // The Url key is filled in on the SDK's answer, and only on success; a failed
                    // lookup leaves the map without Url but still counts as arrived.
                    timFileElem.getUrl(new TIMValueCallBack<String>() {
                        @Override
                        public void onError(int code, String desc) {
                            Logger.logDebug("获取文件路径失败：", code + "----" + desc);
                            lookups.arrived();
                        }

                        @Override
                        public void onSuccess(String s) {
                            hashElem.put("Url", s);
                            lookups.arrived();
                        }
                    });
                    hashElem.put("Uuid", timFileElem.getUuid());

                } else if (elemType == TIMElemType.Video) {
                    hashElem.put("Type", "Video");
                    TIMVideoElem timVideoElem = (TIMVideoElem) elem;
                    hashElem.put("Video_Path", timVideoElem.getVideoPath());
                    hashElem.put("Snapshot_Path", timVideoElem.getSnapshotPath());
                    TIMVideo videoInfo = timVideoElem.getVideoInfo(); //获取视频信息
                    if (videoInfo != null) {
                        HashMap videoInfoMap = new HashMap();
                        videoInfoMap.put("Uuid", videoInfo.getUuid());
                        videoInfoMap.put("Type", videoInfo.getType());
                        videoInfoMap.put("Size", videoInfo.getSize());
                        // The SDK getter is named getDuaration; the value is stored under
                        // Duration.
                        videoInfoMap.put("Duration", videoInfo.getDuaration());
                        //获取下载地址
                        lookups.start();
                        // As with files, a failed lookup leaves this video info map without Url
                        // and still lets the reply go.
                        videoInfo.getUrl(new TIMValueCallBack<String>() {
                            @Override
                            public void onError(int code, String desc) {
                                lookups.arrived();
                            }

                            @Override
                            public void onSuccess(String s) {
                                videoInfoMap.put("Url", s);
                                lookups.arrived();
                            }
                        });
                        hashElem.put("Video", videoInfoMap);
                    }
                    TIMSnapshot snapshotInfo = timVideoElem.getSnapshotInfo(); //获取视频截图信息
                    if (snapshotInfo != null) {
                        HashMap snapshotInfoMap = new HashMap();
                        snapshotInfoMap.put("Uuid", snapshotInfo.getUuid());
                        snapshotInfoMap.put("Type", snapshotInfo.getType());
                        snapshotInfoMap.put("Size", snapshotInfo.getSize());
                        snapshotInfoMap.put("Width", snapshotInfo.getWidth());
                        snapshotInfoMap.put("Height", snapshotInfo.getHeight());
                        //获取下载地址
                        lookups.start();
                        snapshotInfo.getUrl(new TIMValueCallBack<String>() {
                            @Override
                            public void onError(int i, String s) {
                                lookups.arrived();
                            }

                            @Override
                            public void onSuccess(String s) {
                                snapshotInfoMap.put("Url", s);
                                lookups.arrived();
                            }
                        });

                        // The snapshot map is attached at once; its Url may be added later by the
                        // callback, before the counter lets the reply go.
                        hashElem.put("Snapshot", snapshotInfoMap);
                    }
                    Logger.logDebug("android 视频消息内容：", GsonUtils.getGson().toJson(hashElem));
                } else if (elemType == TIMElemType.Custom) {
                    TIMCustomElem timCustomElem = (TIMCustomElem) elem;
                    hashElem.put("Type", "Custom");
                    // Custom data is passed on as the raw bytes stored in the element.
                    hashElem.put("Data", timCustomElem.getData());
                }
                elemList.add(hashElem);
            }
        }
        timMessageMap.put("Elem_List", elemList);
        return timMessageMap;
    }

    /**
     * 读取消息 Map 的各字段，目前尚未构建消息，始终返回 null
     */
    public static TIMMessage createTIMMessage(HashMap msgMap) {
        new TIMMessage();
        msgMap.get("Is_Self");
        msgMap.get("Sender");
        msgMap.get("Msg_Id");
        msgMap.get("Unique_Id");
        msgMap.get("Time_Stamp");
        msgMap.get("Is_Readed");
        msgMap.get("Is_Peer_Readed");
        if (msgMap.containsKey("Status")) {
            String statusName = (String) msgMap.get("Status");
            if (statusName != null) {
                TIMMessageStatus status = TIMMessageStatus.Invalid;
                switch (statusName) {
                    case "Sending":
                        status = TIMMessageStatus.Sending;
                        break;
                    case "SendFail":
                        status = TIMMessageStatus.SendFail;
                        break;
                    case "SendSucc":
                        status = TIMMessageStatus.SendSucc;
                        break;
                    case "HasDeleted":
                        status = TIMMessageStatus.HasDeleted;
                        break;
                    case "LocalRevoked":
                        status = TIMMessageStatus.HasRevoked;
                        break;
                    case "LocalStored":
                        status = TIMMessageStatus.LocalImported;
                        break;
                    default:
                        break;
                }
            }
        }
        if (msgMap.containsKey("Elem_List")) {
            msgMap.get("Elem_List");
        }
        return null;
    }

    private void downloadSnapshot(final TIMSnapshot snapshot, final String path, final MethodChannel.Result result) {
        // A null snapshot, path or result replies UNKNOW_FAIL_CODE straight away instead of
        // starting a download.
        if (snapshot != null && path != null && result != null) {
            // The snapshot image is saved to path; the reply reports only success or failure, not
            // the file.
            snapshot.getImage(path, null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Logger.logDebug("下载视频帧图片2：", "下载失败");
                    ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
                }

                @Override
                public void onSuccess() {
                    Logger.logDebug("下载视频帧图片2：", "下载成功");
                    ChannelResults.sendResult(result, SUCCESS_CODE);
                }
            });
        } else {
            ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
        }
    }

    private void downloadVideo(final TIMVideo video, final String path, final MethodChannel.Result result) {
        // Same guard as the snapshot download: any null argument fails at once, otherwise the SDK
        // writes the video to path.
        if (video != null && path != null && result != null) {
            video.getVideo(path, null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
                }

                @Override
                public void onSuccess() {
                    ChannelResults.sendResult(result, SUCCESS_CODE);
                }
            });
        } else {
            ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
        }
    }

    private void downloadFile(final TIMFileElem timFileElem, final String path, final MethodChannel.Result result) {
        // Same guard again; the file element is saved to path and the outcome is sent as a reply
        // code.
        if (timFileElem != null && path != null && result != null) {
            timFileElem.getToFile(path, null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
                }

                @Override
                public void onSuccess() {
                    ChannelResults.sendResult(result, SUCCESS_CODE);
                }
            });
        } else {
            ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
        }
    }

    //按 Locator 找到消息后，下载其中的文件、视频或视频截图
    public void getToFile(int downType, MethodCall call, MethodChannel.Result result) {
        // Only Locator and Save_Path are required; without either the call fails straight away.
        if (call == null) {
            ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
            return;
        }
        HashMap conversationMap = call.argument("Conversation");
        HashMap timMessageLocator = call.argument("Locator");
        HashMap fileInfo = call.argument("File_Elem");
        String path = call.argument("Save_Path");
        if (timMessageLocator == null || path == null) {
            ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
            return;
        }
        Logger.logDebug("-------",GsonUtils.getGson().toJson(timMessageLocator));

        TIMMessageLocator locator = new TIMMessageLocator();
        Number rand = (Number) timMessageLocator.get("Rand");
        String session_id = (String) timMessageLocator.get("Sess_Id");
        Number seq = (Number) timMessageLocator.get("Seq");
        Number time = (Number) timMessageLocator.get("Time");
        // Is_Self is unboxed directly, so it must be present, unlike Rand, Seq and Time.
        boolean isSelf = (boolean) timMessageLocator.get("Is_Self");
        boolean isRevoke = (boolean) timMessageLocator.get("Is_From_Revoke_Notify");
        // Missing Rand, Seq or Time default to 0, e.g. a locator with only Seq 42 searches for
        // Rand 0, Seq 42, Time 0.
        rand = rand == null ? 0 : rand;
        seq = seq == null ? 0 : seq;
        time = time == null ? 0 : time;

        locator.setRand(rand.longValue());
        locator.setSeq(seq.longValue());
        locator.setTimestamp(time.longValue());
        locator.setSelf(isSelf);
        ArrayList<TIMMessageLocator> locators = new ArrayList<>();
        locators.add(locator);

        // The search uses the cached conversation, so the locator must belong to the conversation
        // last chosen by getConversation or getMessage.
        if (conversation == null) {
            ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
            return;
        }
        conversation.findMessages(locators, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String s) {
                ChannelResults.sendResult(result, UNKNOW_FAIL_CODE);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // Only the first element matching downType is downloaded, which replies on the
                // result. Elements of other kinds are skipped, and if nothing matches, no reply is
                // sent.
                for (TIMMessage msg : timMessages) {
                    long size = msg.getElementCount();
                    for (int i = 0; i < size; ++i) {
                        TIMElem elem = msg.getElement(i);
                        if (elem == null) {
                            continue;
                        }

                        final TIMElemType elemType = elem.getType();
                        if (elemType == TIMElemType.File) {
                            // A file element is only taken when a file was requested; for a video
                            // or snapshot request, file elements are passed over.
                            if (downType == DOWN_TYPE_FILE) {
                                TIMFileElem timFileElem = (TIMFileElem) elem;
                                downloadFile(timFileElem, path, result);
                                return;
                            }
                        } else if (elemType == TIMElemType.Video) {
                            // A video element serves two download types: the video itself or its
                            // snapshot, picked by downType.
                            TIMVideoElem timVideoElem = (TIMVideoElem) elem;
                            Logger.logDebug("视频文件信息：", GsonUtils.getGson().toJson(timVideoElem));

                            if (downType == DOWN_TYPE_VIDEO) {
                                TIMVideo timVideo = timVideoElem.getVideoInfo();
                                downloadVideo(timVideo, path, result);
                                return;
                            }
                            if (downType == DOWN_TYPE_SNAPSHOT) {
                                Logger.logDebug("下载视频帧图片2：", path);
                                TIMSnapshot timSnapshot = timVideoElem.getSnapshotInfo();
                                downloadSnapshot(timSnapshot, path, result);
                                return;
                            }
                        }
                    }
                }
            }
        });
    }
}
