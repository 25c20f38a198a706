// Stand-in for Umeng's UMConfigure (analytics SDK set-up): keeps the key, channel and device type it is
// given; no analytics server is contacted.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static volatile String appKey, channel;
    private static volatile int deviceType;

    public static synchronized void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    /**
     * pushSecret is ignored; Umeng's push uses it.
     */
    public static synchronized void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        UMConfigure.deviceType = deviceType;
    }
}
