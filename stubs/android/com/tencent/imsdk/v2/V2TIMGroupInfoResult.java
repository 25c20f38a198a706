// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    private final String groupID;
    private final int resultCode;

    V2TIMGroupInfoResult(String groupID, int resultCode) {
        this.groupID = groupID;
        this.resultCode = resultCode;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return ImServer.describe(resultCode);
    }
}
