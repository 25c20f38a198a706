// Stand-in for the Tencent IM SDK's inner message (com.tencent.imsdk.message.Message) behind V2TIMMessage.getMessage().
package com.tencent.imsdk.message;

public class Message {
    public static final int MESSAGE_TYPE_UNKNOWN = 0;
    public static final int MESSAGE_TYPE_C2C = 1;
    public static final int MESSAGE_TYPE_GROUP = 2;

    private int messageType = MESSAGE_TYPE_UNKNOWN;
    private String localCustomString = "";
    private boolean messageSender;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getLocalCustomString() {
        return localCustomString;
    }

    public void setIsMessageSender(boolean messageSender) {
        this.messageSender = messageSender;
    }
}
