/*
 * Stand-in for the Tencent IM SDK v2 (not served, native-only). Groups and their messages live in
 * memory for this process. Each client (getInstance(), or another instance made with the public
 * constructor) is one logged-in user; a group text message is stored in the group's history and
 * reaches the simple-message listeners of every other logged-in member. Results come back on the
 * main thread, as the SDK delivers them. Error codes follow the SDK: 6014 not logged in, 10007 no
 * permission, 10010 no such group, 10013 already a member, 10021 group id taken, 10025 group id
 * already used by the caller.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMManager {
    static final Map<String, Group> GROUPS = new ConcurrentHashMap<>();
    private static final List<V2TIMManager> CLIENTS = new CopyOnWriteArrayList<>();
    private static final AtomicLong MSG_SEQ = new AtomicLong();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static V2TIMManager instance;

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private String userId;
    private String nickName = "";

    static final class Group {
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        final List<V2TIMMessage> messages = new ArrayList<>();

        Group(String owner) {
            this.owner = owner;
            members.add(owner);
        }
    }

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) instance = new V2TIMManager();
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (!CLIENTS.contains(this)) CLIENTS.add(this);
        return true;
    }

    public void unInitSDK() {
        CLIENTS.remove(this);
        userId = null;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!CLIENTS.contains(this)) {
            post(() -> callback.onError(6013, "sdk not init"));
            return;
        }
        for (V2TIMManager other : CLIENTS) {
            if (other != this && userID.equals(other.userId)) {
                other.userId = null;
                for (V2TIMSDKListener l : other.sdkListeners) post(l::onKickedOffline);
            }
        }
        userId = userID;
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        userId = null;
        post(callback::onSuccess);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (userId == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        nickName = info.getNickName();
        post(callback::onSuccess);
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        final String me = userId;
        if (me == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        Group old = GROUPS.putIfAbsent(groupID, new Group(me));
        if (old != null) {
            boolean mine = me.equals(old.owner);
            post(() -> callback.onError(mine ? 10025 : 10021, "group id used"));
            return;
        }
        post(() -> callback.onSuccess(groupID));
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        Group group = GROUPS.get(groupID);
        int code = userId == null ? 6014 : group == null ? 10010 : 0;
        if (code == 0) {
            synchronized (GROUPS) {
                if (!group.members.add(userId)) code = 10013;
            }
        }
        finish(callback, code);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        Group group = GROUPS.get(groupID);
        int code = userId == null ? 6014 : group == null ? 10010 : !userId.equals(group.owner) ? 10007 : 0;
        if (code == 0) GROUPS.remove(groupID);
        finish(callback, code);
    }

    private static void finish(V2TIMCallback callback, int code) {
        if (code == 0) post(callback::onSuccess);
        else post(() -> callback.onError(code, "error " + code));
    }

    public V2TIMMessage sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        Group group = GROUPS.get(groupID);
        final String me = userId;
        if (me == null || group == null || !group.members.contains(me)) {
            int code = me == null ? 6014 : group == null ? 10010 : 10007;
            post(() -> callback.onError(code, "send failed"));
            return null;
        }
        V2TIMMessage msg = new V2TIMMessage(me + "-" + MSG_SEQ.incrementAndGet(), groupID, me, nickName, text);
        synchronized (GROUPS) {
            group.messages.add(msg);
        }
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(me, nickName);
        for (V2TIMManager client : CLIENTS) {
            if (client == this || client.userId == null || client.userId.equals(me) || !group.members.contains(client.userId)) continue;
            for (V2TIMSimpleMsgListener l : client.msgListeners) {
                post(() -> l.onRecvGroupTextMessage(msg.getMsgID(), groupID, sender, text));
            }
        }
        post(() -> callback.onSuccess(msg));
        return msg;
    }
}
