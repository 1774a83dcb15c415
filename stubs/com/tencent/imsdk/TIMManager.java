// Stand-in for the Tencent IM SDK's TIMManager and the IM service behind it, in-process: login
// state, conversations per (type, peer) with their stored messages, files of sent elements kept
// under the app's files folder, and deliverMessage / forceOffline for what the service would push.
package com.tencent.imsdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TIMManager {
    static final int ERR_NOT_INITIALIZED = 6001;
    static final int ERR_NOT_LOGGED_IN = 6002;
    static final int ERR_INVALID_ARGUMENT = 6003;
    static final int ERR_FILE = 6004;
    static final int ERR_NOT_FOUND = 6005;

    private static final TIMManager instance = new TIMManager();

    private Context context;
    String loginUser;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<TIMMessage>> messages = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (config.sdkAppId <= 0) {
            return false;
        }
        this.context = context.getApplicationContext();
        return true;
    }

    public boolean unInit() {
        if (context == null) {
            return false;
        }
        context = null;
        loginUser = null;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (context == null) {
            cb.onError(ERR_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        // Any non-empty userSig is accepted; the real SDK has the service verify the signature and
        // fails the login when it is invalid.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            cb.onError(ERR_INVALID_ARGUMENT, "identifier and user sig are required");
            return;
        }
        loginUser = identifier;
        cb.onSuccess();
        if (userConfig.refreshListener != null) {
            userConfig.refreshListener.onRefresh();
        }
    }

    public void logout(TIMCallBack cb) {
        if (loginUser == null) {
            cb.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        cb.onSuccess();
    }

    private static String key(TIMConversationType type, String peer) {
        return type.name() + "/" + peer;
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.get(key(type, peer));
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key(type, peer), conversation);
        }
        return conversation;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(key(type, peer)) != null;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        messages.remove(key(type, peer));
        return conversations.remove(key(type, peer)) != null;
    }

    List<TIMMessage> messagesOf(TIMConversation conversation) {
        List<TIMMessage> list = messages.get(key(conversation.getType(), conversation.getPeer()));
        return list == null ? Collections.<TIMMessage>emptyList() : list;
    }

    private void store(TIMConversation conversation, TIMMessage msg) throws IOException {
        for (TIMElem elem : msg.elements()) {
            if (elem instanceof TIMFileElem) {
                ((TIMFileElem) elem).upload();
            } else if (elem instanceof TIMImageElem) {
                ((TIMImageElem) elem).upload();
            } else if (elem instanceof TIMVideoElem) {
                ((TIMVideoElem) elem).upload();
            }
        }
        String key = key(conversation.getType(), conversation.getPeer());
        List<TIMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        msg.seq = list.size() + 1;
        list.add(msg);
        if (!conversations.containsKey(key)) {
            conversations.put(key, conversation);
        }
    }

    /**
     * The callback runs before this method returns, on the caller's thread; the real SDK completes
     * a send asynchronously, after the service answers.
     */
    void send(TIMConversation conversation, TIMMessage msg, boolean keep, TIMValueCallBack<TIMMessage> cb) {
        msg.conversation = conversation;
        if (loginUser == null) {
            msg.status = TIMMessageStatus.SendFail;
            cb.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        msg.sender = loginUser;
        msg.self = true;
        msg.time = System.currentTimeMillis() / 1000;
        try {
            if (keep) {
                store(conversation, msg);
            }
        } catch (IOException e) {
            msg.status = TIMMessageStatus.SendFail;
            cb.onError(ERR_FILE, e.getMessage());
            return;
        }
        msg.status = TIMMessageStatus.SendSucc;
        cb.onSuccess(msg);
    }

    /**
     * The service pushing a message from peer to the logged-in user: it is stored unread in the
     * conversation (type, peer), a friend-added tip (SNS subtype 1) makes its users friends, and
     * the message listeners get it. Nothing arrives while nobody is logged in.
     */
    public static void deliverMessage(TIMConversationType type, String peer, TIMMessage msg) throws IOException {
        TIMManager manager = getInstance();
        if (manager.loginUser == null) {
            return;
        }
        msg.sender = peer;
        msg.self = false;
        msg.read = false;
        msg.time = System.currentTimeMillis() / 1000;
        msg.conversation = manager.getConversation(type, peer);
        manager.store(msg.conversation, msg);
        msg.status = TIMMessageStatus.SendSucc;
        for (TIMElem elem : msg.elements()) {
            if (elem instanceof TIMSNSSystemElem && ((TIMSNSSystemElem) elem).getSubType() == 1) {
                TIMFriendshipManager.getInstance().addFriends(((TIMSNSSystemElem) elem).getRequestAddFriendUserList());
            }
        }
        List<TIMMessage> list = new ArrayList<>();
        list.add(msg);
        for (TIMMessageListener listener : new ArrayList<>(manager.messageListeners)) {
            listener.onNewMessages(list);
        }
    }

    /**
     * The service ending the session because the account logged in elsewhere.
     */
    public static void forceOffline() {
        TIMManager manager = getInstance();
        manager.loginUser = null;
        if (manager.userConfig.userStatusListener != null) {
            manager.userConfig.userStatusListener.onForceOffline();
        }
    }

    String storeFile(String path) throws IOException {
        if (context == null) {
            throw new IOException("sdk not initialized");
        }
        if (path == null || !new File(path).isFile()) {
            throw new IOException("file not found: " + path);
        }
        String uuid = UUID.randomUUID().toString();
        File stored = storedFile(uuid);
        stored.getParentFile().mkdirs();
        copy(new File(path), stored);
        return uuid;
    }

    File storedFile(String uuid) {
        return new File(new File(context.getFilesDir(), "im"), uuid);
    }

    /**
     * URLs here are file: URIs of the local copy under the app's files folder; the real SDK hands
     * out download URLs on the IM service's servers.
     */
    String urlOf(File stored) {
        return Uri.fromFile(stored).toString();
    }

    void urlOf(String uuid, TIMValueCallBack<String> cb) {
        if (uuid == null || context == null) {
            cb.onError(ERR_NOT_FOUND, "not uploaded");
            return;
        }
        cb.onSuccess(urlOf(storedFile(uuid)));
    }

    void download(String uuid, String path, TIMCallBack cb) {
        if (uuid == null || context == null || !storedFile(uuid).isFile()) {
            cb.onError(ERR_NOT_FOUND, "not uploaded");
            return;
        }
        try {
            copy(storedFile(uuid), new File(path));
        } catch (IOException e) {
            cb.onError(ERR_FILE, e.getMessage());
            return;
        }
        cb.onSuccess();
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
