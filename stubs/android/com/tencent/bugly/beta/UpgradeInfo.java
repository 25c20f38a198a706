// Stand-in for Tencent Bugly Beta's UpgradeInfo: the description of a published upgrade (read through Gson).
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String id, title, newFeature, versionName, apkUrl;
    public long publishTime, fileSize;
    public int versionCode;
}
