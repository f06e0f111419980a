/*
 * Stand-in for the Tencent IM SDK v2 message manager: a group's stored history, newest first.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.Group group = V2TIMManager.GROUPS.get(groupID);
        if (group == null) {
            V2TIMManager.post(() -> callback.onError(10010, "group not found"));
            return;
        }
        List<V2TIMMessage> list = new ArrayList<>();
        synchronized (V2TIMManager.GROUPS) {
            int end = lastMsg == null ? group.messages.size() : group.messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && list.size() < count; i--) list.add(group.messages.get(i));
        }
        V2TIMManager.post(() -> callback.onSuccess(list));
    }
}
