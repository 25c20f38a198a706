// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

/** Type only: no group in this stand-in is dismissed, so none is ever passed. */
public class V2TIMGroupMemberInfo {
}
