// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/** Conversation ids are "c2c_" + user id and "group_" + group id. */
public class V2TIMConversationManager {
    private volatile V2TIMConversationListener listener;

    V2TIMConversationManager() {
    }

    /** One listener; a later call replaces it. */
    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    void dispatch(V2TIMConversation conversation, boolean isNew, long totalUnread) {
        V2TIMConversationListener l = listener;
        if (l == null) return;
        if (conversation != null) {
            List<V2TIMConversation> list = new ArrayList<>();
            list.add(conversation);
            if (isNew) l.onNewConversation(list);
            else l.onConversationChanged(list);
        }
        if (totalUnread >= 0) l.onTotalUnreadMessageCountChanged(totalUnread);
    }

    private static String me() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /** Pages of the conversations holding a message, the latest first; nextSeq 0 starts over. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = me();
        V2TIMManager.answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : 0,
                me == null ? null : ImServer.conversations(me, nextSeq, count));
    }

    /** Error 6004 when the conversation does not exist or holds no message. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String me = me();
        V2TIMConversation c = me == null ? null : ImServer.conversation(me, conversationID);
        V2TIMManager.answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN
                : c == null ? ImServer.ERR_INVALID_CONVERSATION : 0, c);
    }

    /** Deletes the conversation and its messages; deleting one that does not exist succeeds. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = me();
        if (me != null) ImServer.delete(me, conversationID);
        V2TIMManager.answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : 0);
    }

    /** A null or empty draft clears it. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        String me = me();
        V2TIMManager.answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN
                : ImServer.setDraft(me, conversationID, draftText));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String me = me();
        V2TIMManager.answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : 0,
                me == null ? null : ImServer.unread(me));
    }
}
