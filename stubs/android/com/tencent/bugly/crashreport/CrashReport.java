// Stand-in for Tencent Bugly's CrashReport: no report server exists here, so caught exceptions are written to
// android.util.Log together with the user id and device flag it keeps.
package com.tencent.bugly.crashreport;

import android.content.Context;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static volatile String userId;
    private static volatile boolean developmentDevice;

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {}
    }

    /** Not recorded when the strategy passed to Bugly.init excludes this process from uploads. */
    public static void postCatchedException(Throwable throwable) {
        BuglyStrategy strategy = Bugly.getStrategy();
        if (strategy != null && !strategy.isUploadProcess()) return;
        android.util.Log.w(TAG, "caught exception, user=" + userId + (developmentDevice ? " (development device)" : ""), throwable);
    }

    public static void setUserId(String id) { userId = id; }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) { developmentDevice = isDevelopmentDevice; }
}
