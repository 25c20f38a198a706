// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import java.util.List;

/** An invitation (or an answer to one) carried in a custom message; see V2TIMSignalingManager. */
public class V2TIMSignalingInfo {
    public static final int SIGNALING_ACTION_TYPE_INVITE = 1;
    public static final int SIGNALING_ACTION_TYPE_CANCEL_INVITE = 2;
    public static final int SIGNALING_ACTION_TYPE_ACCEPT_INVITE = 3;
    public static final int SIGNALING_ACTION_TYPE_REJECT_INVITE = 4;
    public static final int SIGNALING_ACTION_TYPE_INVITE_TIMEOUT = 5;

    private final String inviteID;
    private final String inviter;
    private final List<String> inviteeList;
    private final String groupID;
    private final String data;
    private final int actionType;

    V2TIMSignalingInfo(String inviteID, String inviter, List<String> inviteeList, String groupID, String data,
                       int actionType) {
        this.inviteID = inviteID;
        this.inviter = inviter;
        this.inviteeList = inviteeList;
        this.groupID = groupID;
        this.data = data;
        this.actionType = actionType;
    }

    public String getInviteID() {
        return inviteID;
    }

    public String getInviter() {
        return inviter;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getData() {
        return data;
    }

    public int getActionType() {
        return actionType;
    }
}
