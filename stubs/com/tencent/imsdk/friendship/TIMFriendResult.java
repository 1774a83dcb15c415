// Stand-in for the Tencent IM SDK's TIMFriendResult: one entry of a delete-friends answer (its
// members are never read).
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
}
