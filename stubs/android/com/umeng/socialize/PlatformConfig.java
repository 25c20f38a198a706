// Stand-in for Umeng Share's PlatformConfig: keeps each platform's app keys and file-provider authority.
package com.umeng.socialize;

public class PlatformConfig {
    private static volatile String weixinId, weixinSecret, weixinFileProvider, qqId, qqKey, qqFileProvider;

    public static void setWeixin(String id, String secret) { weixinId = id; weixinSecret = secret; }

    public static void setWXFileProvider(String authority) { weixinFileProvider = authority; }

    public static void setQQZone(String id, String key) { qqId = id; qqKey = key; }

    public static void setQQFileProvider(String authority) { qqFileProvider = authority; }
}
