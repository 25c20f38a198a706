// Stand-in for Tencent Bugly Beta's UpgradeStateListener; isManual is true for a checkUpgrade() call.
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgradeFailed(boolean isManual);
    void onUpgradeSuccess(boolean isManual);
    void onUpgradeNoVersion(boolean isManual);
    void onUpgrading(boolean isManual);
    void onDownloadCompleted(boolean isManual);
}
