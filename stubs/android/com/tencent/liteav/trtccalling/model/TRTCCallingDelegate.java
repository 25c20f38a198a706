// Stand-in for Tencent TUICalling's call delegate (TRTCCallingDelegate): every method a no-op.
package com.tencent.liteav.trtccalling.model;

import java.util.List;
import java.util.Map;

public abstract class TRTCCallingDelegate {
    public void onError(int code, String msg) {}

    /** An invitation arrived; callType 1 audio, 2 video. */
    public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {}

    public void onUserEnter(String userId) {}

    public void onUserLeave(String userId) {}

    public void onReject(String userId) {}

    public void onNoResp(String userId) {}

    public void onLineBusy(String userId) {}

    /** The inviter cancelled the invitation. */
    public void onCallingCancel() {}

    public void onCallingTimeout() {}

    public void onCallEnd() {}

    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {}

    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {}
}
