// Stand-in for Tencent Bugly's Beta (upgrade SDK): keeps the settings it is given. No upgrade server exists
// here, so no upgrade is ever known: getUpgradeInfo() is null and a check answers "no new version" through
// upgradeStateListener on the main looper.
package com.tencent.bugly.beta;

import android.os.Handler;
import android.os.Looper;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import java.io.File;

public class Beta {
    public static int upgradeDialogLayoutId, tipsDialogLayoutId;
    public static long initDelay, upgradeCheckPeriod;
    public static boolean autoInit = true, autoCheckUpgrade = true, showInterruptedStrategy = true;
    public static File storageDir;
    public static UpgradeStateListener upgradeStateListener;

    public static void checkUpgrade() { checkUpgrade(true); }

    /** isManual: true for a user's check, false for the automatic one after Bugly.init. */
    public static void checkUpgrade(boolean isManual) {
        UpgradeStateListener listener = upgradeStateListener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onUpgradeNoVersion(isManual));
    }

    public static UpgradeInfo getUpgradeInfo() { return null; }
}
