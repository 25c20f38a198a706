// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signaling travels as a custom message whose data is the JSON object
 * {"businessID":1,"inviteID":..,"inviter":..,"inviteeList":[..],"groupID":..,"actionType":..,"data":".."}
 * (written by the calling component, com.tencent.liteav.trtccalling.model.TRTCCalling).
 */
public class V2TIMSignalingManager {
    V2TIMSignalingManager() {
    }

    /** The invitation carried by msg, or null when msg is not a signaling message. */
    public V2TIMSignalingInfo getSignalingInfo(V2TIMMessage msg) {
        V2TIMCustomElem elem = msg == null ? null : msg.getCustomElem();
        if (elem == null || elem.getData() == null) return null;
        try {
            JSONObject o = new JSONObject(new String(elem.getData(), StandardCharsets.UTF_8));
            if (o.optInt("businessID") != 1 || !o.has("actionType") || !o.has("inviteID")) return null;
            List<String> invitees = new ArrayList<>();
            JSONArray a = o.optJSONArray("inviteeList");
            for (int i = 0; a != null && i < a.length(); i++) invitees.add(a.getString(i));
            return new V2TIMSignalingInfo(o.getString("inviteID"), o.optString("inviter"), invitees,
                    o.optString("groupID"), o.optString("data"), o.getInt("actionType"));
        } catch (JSONException e) {
            return null;
        }
    }
}
