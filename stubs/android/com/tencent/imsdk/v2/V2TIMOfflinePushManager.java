// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

/** Records the push settings of the logged-in client; nothing is pushed (there is no push service here). */
public class V2TIMOfflinePushManager {
    private volatile V2TIMOfflinePushConfig config;
    private volatile int backgroundUnreadCount = -1;

    V2TIMOfflinePushManager() {
    }

    private static int check() {
        return V2TIMManager.getInstance().getLoginUser() == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : 0;
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        int code = check();
        if (code == 0) this.config = config;
        V2TIMManager.answer(callback, code);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        int code = check();
        if (code == 0) backgroundUnreadCount = unreadCount;
        V2TIMManager.answer(callback, code);
    }

    public void doForeground(V2TIMCallback callback) {
        int code = check();
        if (code == 0) backgroundUnreadCount = -1;
        V2TIMManager.answer(callback, code);
    }
}
