// Stand-in for the Tencent IM SDK's TIMMessageExt: message calls kept in the extension package.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage msg;

    public TIMMessageExt(TIMMessage msg) {
        this.msg = msg;
    }

    /**
     * Whether locator points at this message: same sequence, random, time and sender side.
     */
    public boolean checkEquals(TIMMessageLocator locator) {
        TIMMessageLocator own = msg.getMessageLocator();
        return own != null && own.getSeq() == locator.getSeq() && own.getRand() == locator.getRand()
                && own.getTimestamp() == locator.getTimestamp() && own.isSelf() == locator.isSelf();
    }
}
