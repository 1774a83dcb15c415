/*
 * Feeds the conversation list screen. On construction it registers with MessageNotifier and
 * ConversationNotifier; each new TIMMessage is handed to the ConversationListener, and a
 * conversation-change notice reloads the list. loadConversations asks the IM SDK for the newest
 * message of every non-system conversation, and LastMessageCallback passes each to the same
 * onSnsTipsReceived used for live messages.
 */
package com.selrelor.zigma.groupchat;

import com.selrelor.zigma.groupchat.callback.ConversationNotifier;
import com.selrelor.zigma.groupchat.callback.MessageNotifier;
import com.selrelor.zigma.groupchat.view.ConversationListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 用于网络处理、数据交互等，和界面交互，显示界面需要的数据
 */
public class ConversationPresenter implements Observer {

    private static final String TAG = "ConversationPresenter";
    /**
     * view层接口
     */
    ConversationListener view;

    /**
     * 构造函数
     *
     * @param view View的实例，用于调用View上的函数
     */
    public ConversationPresenter(ConversationListener view) {
        //监听新消息到来
        MessageNotifier.getInstance().addObserver(this);
        //监听会话刷新
        ConversationNotifier.getInstance().addObserver(this);
        this.view = view;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageNotifier) {
            //有新消息到来了，如果会话不需要更新那么需要更新新消息到内存
            if (data instanceof TIMMessage) {
                TIMMessage message = (TIMMessage) data;
                view.onSnsTipsReceived(message);
            }
        } else if (observable instanceof ConversationNotifier) {
            //会话列表需要刷新了
            loadConversations();
        }
    }

    /**
     * 加载会话列表，同时获取会话内最后一条消息
     */
    public void loadConversations() {
        //获取会话列表
        List<TIMConversation> conversationList = TIMManagerExt
                .getInstance()
                .getConversationList();
        //将会话存入列表
        List<TIMConversation> conversations = new ArrayList<>();
        // For each conversation, getMessage with count 1 and a null start asks for the newest
        // message only; as each fetch is asynchronous, the view gets results in callback order,
        // not list order.
        for (TIMConversation conversation : conversationList) {
            //跳过系统会话
            if (conversation.getType() == TIMConversationType.System) {
                // System conversations are left out of both the list and the last-message fetch.
                continue;
            }
            conversations.add(conversation);
            //获取此会话的最后一条消息
            new TIMConversationExt(conversation).getMessage(1, null,
                    new LastMessageCallback(this));
        }
    }

    /**
     * 删除会话示例函数
     */
    public void deleteConversation(TIMConversationType type, String id) {
        // The list is not reloaded here.
        TIMManager.getInstance().deleteConversation(type, id);
    }
}
