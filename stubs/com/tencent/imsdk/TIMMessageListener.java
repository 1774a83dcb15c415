// Stand-in for the Tencent IM SDK's TIMMessageListener: receives the messages that arrive.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
