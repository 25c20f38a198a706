// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;
import java.util.UUID;

/**
 * One message as one user sees it: the sender keeps the object it created and sent; each receiver
 * gets its own copy (isSelf false). getUserID is the other party of a one-to-one chat, null in a group.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    private final String msgID;
    private final int elemType;
    private final Object elem;
    private final Message message = new Message();
    private boolean self = true;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private long timestamp = System.currentTimeMillis() / 1000;
    long seq;
    private String sender;
    private String nickName;
    private String faceUrl;
    private String userID;
    private String groupID;
    private V2TIMOfflinePushInfo offlinePushInfo;

    V2TIMMessage(int elemType, Object elem, String sender) {
        this(UUID.randomUUID().toString(), elemType, elem);
        this.sender = sender;
    }

    private V2TIMMessage(String msgID, int elemType, Object elem) {
        this.msgID = msgID;
        this.elemType = elemType;
        this.elem = elem;
    }

    /** Marks this, the sender's own object, as sent to a user or a group. */
    void sent(long seq, V2TIMUserFullInfo from, String receiver, String groupID, V2TIMOfflinePushInfo push) {
        boolean group = groupID != null && !groupID.isEmpty();
        this.seq = seq;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sender = from.userID;
        this.nickName = from.nickName;
        this.faceUrl = from.faceUrl;
        this.userID = group ? null : receiver;
        this.groupID = group ? groupID : null;
        this.offlinePushInfo = push;
        this.status = V2TIM_MSG_STATUS_SEND_SUCC;
        message.setMessageType(group ? Message.MESSAGE_TYPE_GROUP : Message.MESSAGE_TYPE_C2C);
        message.setIsMessageSender(true);
    }

    void setStatus(int status) {
        this.status = status;
    }

    /** The copy a receiver gets. */
    V2TIMMessage received() {
        // The copy shares the sender's elem object, so a change to it, such as an image list,
        // shows on every copy; in the SDK each receiver decodes its own.
        V2TIMMessage m = new V2TIMMessage(msgID, elemType, elem);
        m.self = false;
        m.status = V2TIM_MSG_STATUS_SEND_SUCC;
        m.seq = seq;
        m.timestamp = timestamp;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.userID = groupID == null ? sender : null;
        m.groupID = groupID;
        m.offlinePushInfo = offlinePushInfo;
        m.message.setMessageType(message.getMessageType());
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /** The sender's avatar when the message was sent. */
    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public Message getMessage() {
        return message;
    }
}
