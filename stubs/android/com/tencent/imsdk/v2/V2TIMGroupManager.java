// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** One result per id: result code 0, or 10010 for a group that does not exist. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        boolean in = V2TIMManager.getInstance().getLoginUser() != null;
        V2TIMManager.answer(callback, in ? 0 : ImServer.ERR_SDK_NOT_LOGGED_IN,
                in && groupIDList != null ? ImServer.groupsInfo(groupIDList) : null);
    }
}
