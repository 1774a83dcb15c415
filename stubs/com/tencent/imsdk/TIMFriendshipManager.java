// Stand-in for the Tencent IM SDK's TIMFriendshipManager and the friendship service behind it,
// in-process: each user's friends and profile fields, kept per logged-in identifier.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private final Map<String, Map<String, TIMFriend>> friends = new HashMap<>();
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    private Map<String, TIMFriend> friendsOf(String user) {
        Map<String, TIMFriend> map = friends.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(user, map);
        }
        return map;
    }

    private Map<String, Object> profileOf(String user) {
        Map<String, Object> map = profiles.get(user);
        if (map == null) {
            map = new HashMap<>();
            profiles.put(user, map);
        }
        return map;
    }

    void addFriends(List<String> users) {
        Map<String, TIMFriend> map = friendsOf(TIMManager.getInstance().loginUser);
        for (String user : users) {
            if (!map.containsKey(user)) {
                map.put(user, new TIMFriend(user, System.currentTimeMillis() / 1000));
            }
        }
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> cb) {
        String user = TIMManager.getInstance().loginUser;
        if (user == null) {
            cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        cb.onSuccess(new ArrayList<>(friendsOf(user).values()));
    }

    /**
     * deleteType is ignored, so every kind of deletion acts the same, and each user gets a bare
     * result whether or not it was a friend; the real SDK tells the deletion types apart and
     * reports each user's outcome.
     */
    public void deleteFriends(List<String> users, int deleteType, TIMValueCallBack<List<TIMFriendResult>> cb) {
        String user = TIMManager.getInstance().loginUser;
        if (user == null) {
            cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (String friend : users) {
            friendsOf(user).remove(friend);
            results.add(new TIMFriendResult());
        }
        cb.onSuccess(results);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String user = TIMManager.getInstance().loginUser;
        if (user == null) {
            cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Map<String, Object> profile = profileOf(user);
        cb.onSuccess(new TIMUserProfile(user, (String) profile.get("Tag_Profile_IM_Nick"),
                (String) profile.get("Tag_Profile_IM_Image")));
    }

    public void modifySelfProfile(HashMap<String, Object> fields, TIMCallBack cb) {
        String user = TIMManager.getInstance().loginUser;
        if (user == null) {
            cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        profileOf(user).putAll(fields);
        cb.onSuccess();
    }
}
