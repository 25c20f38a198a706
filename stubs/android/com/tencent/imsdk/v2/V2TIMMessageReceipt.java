// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): in-process replacement, see ImServer.
package com.tencent.imsdk.v2;

/** Type only: read receipts are not sent by this stand-in. */
public class V2TIMMessageReceipt {
}
