/*
 * Drives one chat screen: it loads history pages and live messages from the IM SDK into a
 * ChatView, sends messages with an extra custom element carrying region data, and keeps the
 * conversation's draft and read state. start() registers with MessageNotifier and
 * ConversationNotifier, loads the newest page and shows any saved draft, and stop() unregisters
 * again. Asynchronous results come back through the separate callback classes, which reach into
 * the package-private loading flag and view. The customer-service region that checkCsMessage finds
 * in received messages is kept in csRegion and stamped on each outgoing message by createCsElem.
 */
package com.selrelor.zigma.groupchat;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selrelor.zigma.groupchat.callback.ConversationNotifier;
import com.selrelor.zigma.groupchat.callback.MessageNotifier;
import com.selrelor.zigma.groupchat.view.ChatView;
import com.selrelor.zigma.groupchat.util.UserInfoUtils;
import com.selrelor.zigma.utils.Logger;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面逻辑代码
 */
public class ChatPresenter implements Observer {
    private static final String TAG = "ChatPresenter";
    private TIMConversation conversation;
    /**
     * Number of messages asked for per history page in loadMessages.
     */
    private final int pageSize = 20;
    /**
     * Blocks overlapping history requests: loadMessages sets it before calling the SDK and
     * LoadMessagesCallback clears it on success or error, which is why it is package-private.
     */
    boolean loading = false;
    /**
     * view层接口
     */
    ChatView view;
    /**
     * Customer-service region from the last matching received message; it starts empty and is sent
     * as CS_Region until checkCsMessage replaces it.
     */
    private String csRegion = new String("");

    /**
     * 构造函数
     *
     * @param view         view层接口
     * @param conversation 会话指针
     */
    public ChatPresenter(ChatView view, TIMConversation conversation) {
        this.view = view;
        this.conversation = conversation;
    }

    /**
     * Builds the custom element added to each sent message: a JSON object with Sender "user", the
     * user's region from UserInfoUtils and the current csRegion, stored as the bytes of its string
     * form. A JSONException is only printed, so the element then holds whatever keys were put
     * before it.
     */
    private TIMCustomElem createCsElem() {
        TIMCustomElem elem = new TIMCustomElem();
        JSONObject json = new JSONObject();
        try {
            json.put("Sender", "user");
            json.put("User_Region", UserInfoUtils.getRegionInfo());
            json.put("CS_Region", csRegion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        elem.setData(json.toString().getBytes());
        return elem;
    }

    /**
     * Returns true on the first custom element whose JSON has Sender equal to cs in any case and a
     * non-empty CS_Region, storing that region first. A null message makes the loop bound zero, so
     * it returns false. Example: {"Sender":"CS","CS_Region":"x"} sets csRegion to x, while Sender
     * "user" is skipped.
     */
    final boolean checkCsMessage(TIMMessage message) {
        for (int i = 0; i < (message == null ? 0 : message.getElementCount()); i++) {
            if (message.getElement(i) instanceof TIMCustomElem) {
                JSONObject json = UserInfoUtils.parseJsonObject(((TIMCustomElem) message.getElement(i)).getData());
                String sender = json.optString("Sender", "");
                String csRegion = json.optString("CS_Region", "");
                // The local csRegion shadows the field; only this.csRegion below changes presenter
                // state.
                if (sender.equalsIgnoreCase("cs") && !TextUtils.isEmpty(csRegion)) {
                    this.csRegion = csRegion;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 撤回消息示例函数
     *
     * @param message TIMMessage
     */
    public void revokeMessage(TIMMessage message) {
        // The result goes to RevokeMessageCallback, which on success sends a null notice through
        // MessageNotifier.
        new TIMConversationExt(conversation).revokeMessage(message,
                new RevokeMessageCallback(this)
        );
    }

    /**
     * 页面初始化，初始化多个监听器
     */
    public void start() {
        //监听消息
        MessageNotifier.getInstance().addObserver(this);
        ConversationNotifier.getInstance().addObserver(this);
        //获取最后一条消息
        loadMessages(null);
        //获取草稿
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()) {
            view.onDraftChanged(ext.getDraft());
        }
    }

    /**
     * 断开监听器
     */
    public void stop() {
        MessageNotifier.getInstance().deleteObserver(this);
        ConversationNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // MessageNotifier sends a TIMMessage, null (as the send and revoke callbacks do) or a
        // TIMMessageLocator; ConversationNotifier means the conversation changed.
        if (observable instanceof MessageNotifier) {
            //在会话页面，有新消息时修改对应的会话
            if (data instanceof TIMMessage || data == null) {
                // Because || binds looser than &&, the check below passes when the message is
                // null, or when both peer and type match this conversation, so a null notice also
                // reaches appendMessage, checkCsMessage and markRead.
                TIMMessage message = (TIMMessage) data;
                //如果是当前会话的消息刷新显示并已读
                if (message == null || message.getConversation().getPeer().equals(conversation.getPeer())
                        && message.getConversation().getType() == conversation.getType()) {
                    view.appendMessage(message);
                    checkCsMessage(message);
                    markRead();
                }
            } else if (data instanceof TIMMessageLocator) {
                TIMMessageLocator locator = (TIMMessageLocator) data;
                view.refreshMessage(locator);
            }
        } else if (observable instanceof ConversationNotifier) {
            //当前会话状态修改了处理：清空后重新加载消息
            view.clearMessages();
            // Clearing first lets the newest page replace the shown history; if a load is already
            // running, loadMessages returns and the view stays empty until that load ends.
            loadMessages(null);
        }
    }

    /**
     * 标记消息为已读
     */
    public void markRead() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.setReadMessage(null, null);
    }

    /**
     * 发送消息
     *
     * @param message 消息实例
     */
    public void sendMessage(TIMMessage message) {
        // A nonzero result means the element was not added; this is only logged and the message is
        // still sent without region data.
        if (message.addElement(createCsElem()) != 0) {
            Logger.logVerbose("look---sendMessage--", "addElement failed");
        }
        conversation.sendMessage(message, new SendMessageCallback(this, message));
        // The message is announced right after the send starts, before the SDK answers, so
        // update() appends it to this screen at once.
        MessageNotifier.getInstance().notifyMessage(message);
    }

    /**
     * 获取消息会话实例
     *
     * @return conversation
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * 获取下{@link #pageSize}条消息
     *
     * @param message 从这条消息开始向前获取，如果传null，则获取最后会话
     */
    public void loadMessages(@Nullable TIMMessage message) {
        // Example: a second call while a page is still loading returns here and is not queued.
        if (loading) {
            return;
        }
        loading = true;
        //获取此会话的消息
        new TIMConversationExt(conversation).getMessage(pageSize, message,
                new LoadMessagesCallback(this));
    }

    /**
     * 保存草稿
     */
    public void saveDraft(TIMMessage lastMessage) {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        // The old draft is cleared first, so a null or element-less message leaves no draft.
        ext.setDraft(null);
        if (lastMessage != null && lastMessage.getElementCount() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            for (int i = 0; i < lastMessage.getElementCount(); i++) {
                draft.addElem(lastMessage.getElement(i));
            }
            ext.setDraft(draft);
        }
    }

    /**
     * 发送在线消息示例函数
     *
     * @param message TIMMessage
     */
    public void sendOnlineMessage(TIMMessage message) {
        // Unlike sendMessage, no region element is added and no local notice is sent; only
        // failures reach the view through SendOnlineMessageCallback.
        conversation.sendOnlineMessage(message, new SendOnlineMessageCallback(this, message));
    }

    /**
     * 删除好友
     *
     * @param identifier 用户id
     */
    public void deleteFriend(String identifier) {
        // The SDK takes a list, so the one id is wrapped; the result goes to
        // DeleteFriendsCallback.
        List<String> users = new ArrayList<>();
        users.add(identifier);
        //删除
        TIMFriendshipManager.getInstance().deleteFriends(users, 1, new DeleteFriendsCallback(this));
    }
}
