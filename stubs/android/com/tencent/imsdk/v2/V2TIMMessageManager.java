// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void dispatch(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
    }

    private static String me() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), me());
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data), me());
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath), me());
    }

    /**
     * Sends to receiver (one-to-one) or groupID. The message ends in status SEND_SUCC (or SEND_FAIL)
     * before the callback; it is stored in both sides' conversations unless onlineUserOnly, in which
     * case only a receiver logged in right now gets it. Priority is not used.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The real SDK reports upload progress for image messages through the callback's
        // onProgress, but this stub never calls onProgress.
        return send(message, receiver, groupID, onlineUserOnly, offlinePushInfo, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                V2TIMOfflinePushInfo push, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = me();
        int code;
        if (me == null) {
            code = ImServer.ERR_SDK_NOT_LOGGED_IN;
        } else if (message == null || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            code = ImServer.ERR_INVALID_PARAMETERS;
        } else if (message.getImageElem() != null && !message.getImageElem().upload()) {
            code = ImServer.ERR_FILE_NOT_FOUND;
        } else {
            code = ImServer.send(me, receiver, groupID, message, onlineUserOnly, push);
        }
        if (message != null && code != 0) message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
        V2TIMManager.answer(callback, code, code == 0 ? message : null);
        return message == null ? null : message.getMsgID();
    }

    /** A page of the one-to-one history, newest first, older than lastMsg when given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = me();
        if (me == null) {
            V2TIMManager.answer(callback, ImServer.ERR_SDK_NOT_LOGGED_IN, null);
            return;
        }
        V2TIMManager.answer(callback, 0, ImServer.history(me, userID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(ImServer.conversationID(false, userID), callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(ImServer.conversationID(true, groupID), callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        String me = me();
        if (me != null) ImServer.markRead(me, conversationID);
        V2TIMManager.answer(callback, me == null ? ImServer.ERR_SDK_NOT_LOGGED_IN : 0);
    }
}
