// Stand-in for the Tencent IM SDK's TIMFriend: one entry of the friend list.
package com.tencent.imsdk.friendship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriend {
    private final String identifier;
    private final long addTime;
    private final List<String> groupNames = new ArrayList<>();
    private final Map<String, byte[]> customInfo = new HashMap<>();

    public TIMFriend(String identifier, long addTime) {
        this.identifier = identifier;
        this.addTime = addTime;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Always empty in this stub; the SDK returns the friend's stored remark.
     */
    public String getRemark() {
        return "";
    }

    public String getAddWording() {
        return "";
    }

    public String getAddSource() {
        return "";
    }

    public long getAddTime() {
        return addTime;
    }

    public List<String> getGroupNames() {
        return groupNames;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
