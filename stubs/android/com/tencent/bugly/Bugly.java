// Stand-in for Tencent Bugly's entry point: keeps the app id, debug flag and strategy it is initialised
// with; no report or upgrade server is contacted.
package com.tencent.bugly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.bugly.beta.Beta;

public class Bugly {
    public static boolean enable = true;
    private static volatile String appId;
    private static volatile boolean debug;
    private static volatile BuglyStrategy strategy;

    public static void init(Context context, String appId, boolean isDebug) { init(context, appId, isDebug, null); }

    /** When enabled with Beta.autoInit and Beta.autoCheckUpgrade, runs an automatic upgrade check after Beta.initDelay ms. */
    public static synchronized void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
        Bugly.strategy = strategy;
        if (enable && Beta.autoInit && Beta.autoCheckUpgrade)
            new Handler(Looper.getMainLooper()).postDelayed(() -> Beta.checkUpgrade(false), Beta.initDelay);
    }

    public static BuglyStrategy getStrategy() { return strategy; }
}
