// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

/**
 * The IM client of this process. It logs one user in at a time against ImServer, which keeps every
 * user's data, so a test plays a second user by logging out, logging in as that user, acting, and
 * logging back in. Every callback and listener call runs on the main looper, as the SDK does.
 */
public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMGroupManager groupManager = new V2TIMGroupManager();
    private static final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    private volatile boolean initialized;
    private volatile String loginUser;
    private volatile V2TIMSDKListener sdkListener;
    private volatile V2TIMGroupListener groupListener;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return groupManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return signalingManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void answer(V2TIMCallback cb, int code) {
        if (cb != null) {
            post(() -> {
                if (code == 0) cb.onSuccess();
                else cb.onError(code, ImServer.describe(code));
            });
        }
    }

    static <T> void answer(V2TIMValueCallback<T> cb, int code, T value) {
        if (cb != null) {
            post(() -> {
                if (code == 0) cb.onSuccess(value);
                else cb.onError(code, ImServer.describe(code));
            });
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Connects at once: the listener hears onConnecting and onConnectSuccess. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        // context and config are not read here; the SDK needs the context to start.
        initialized = true;
        sdkListener = listener;
        if (listener != null) {
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    /**
     * Needs initSDK, a user id and a non-empty userSig. Logging in as another user logs the current one
     * out. After onSuccess the conversation listener hears the total unread count and the message
     * listeners the messages that arrived while the user was offline (and the conversation listener
     * their conversations).
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // Any non-empty userSig is accepted here; the SDK has its server check the signature and
        // fails the login on a bad one.
        if (!initialized || isEmpty(userID) || isEmpty(userSig)) {
            answer(callback, initialized ? ImServer.ERR_INVALID_PARAMETERS : ImServer.ERR_SDK_NOT_INITIALIZED);
            return;
        }
        String previous = loginUser;
        if (previous != null && !previous.equals(userID)) {
            ImServer.detach(previous, this);
        }
        List<V2TIMMessage> offline = ImServer.attach(userID, this);
        loginUser = userID;
        answer(callback, 0);
        delivered(null, null, false, ImServer.unread(userID));
        for (V2TIMMessage m : offline) {
            boolean group = m.getGroupID() != null;
            delivered(m, ImServer.conversation(userID, ImServer.conversationID(group, group ? m.getGroupID() : m.getUserID())), false, -1);
        }
    }

    public void logout(V2TIMCallback callback) {
        String user = loginUser;
        if (user != null) {
            ImServer.detach(user, this);
            loginUser = null;
        }
        answer(callback, 0);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Called by ImServer when the same user logs in on another client. */
    void kicked() {
        loginUser = null;
        V2TIMSDKListener listener = sdkListener;
        if (listener != null) post(listener::onKickedOffline);
    }

    /** Called by ImServer for the logged-in user: a new message, a changed conversation, a new total unread (>= 0). */
    void delivered(V2TIMMessage msg, V2TIMConversation conversation, boolean isNew, long totalUnread) {
        post(() -> {
            if (msg != null) messageManager.dispatch(msg);
            conversationManager.dispatch(conversation, isNew, totalUnread);
        });
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = loginUser;
        if (me == null || info == null) {
            answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : ImServer.ERR_INVALID_PARAMETERS);
            return;
        }
        V2TIMUserFullInfo saved = ImServer.setProfile(me, info);
        answer(callback, 0);
        V2TIMSDKListener listener = sdkListener;
        if (listener != null) post(() -> listener.onSelfInfoUpdated(saved));
    }

    /** Profiles of the known users among userIDList. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (loginUser == null || userIDList == null) {
            answer(callback, loginUser == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : ImServer.ERR_INVALID_PARAMETERS, null);
            return;
        }
        answer(callback, 0, ImServer.profiles(userIDList));
    }

    /** Joins (and, if new, creates) a group; a member already in it gets error 10013. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        // The message argument is ignored here; the SDK sends it along with the join request.
        String me = loginUser;
        answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN
                : isEmpty(groupID) ? ImServer.ERR_INVALID_PARAMETERS : ImServer.join(me, groupID));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = loginUser;
        answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : ImServer.quit(me, groupID));
    }

    /** Kept for the caller; no group is ever dismissed here. */
    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        // priority is dropped here, as in sendMessage; the SDK applies it to the group message.
        return messageManager.send(messageManager.createTextMessage(text), null, groupID, false, null, callback);
    }
}
