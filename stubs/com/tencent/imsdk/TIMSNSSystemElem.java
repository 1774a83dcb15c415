// Stand-in for the Tencent IM SDK's TIMSNSSystemElem: a relationship tip; subtype 1 is a friend
// added (the users who asked are in the request list).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMSNSSystemElem extends TIMElem {
    private final int subType;
    private final List<String> requestAddFriendUserList;

    public TIMSNSSystemElem(int subType, List<String> requestAddFriendUserList) {
        this.subType = subType;
        this.requestAddFriendUserList = new ArrayList<>(requestAddFriendUserList);
    }

    public int getSubType() {
        return subType;
    }

    public List<String> getRequestAddFriendUserList() {
        return requestAddFriendUserList;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.SNSTips;
    }
}
