// Stand-in for GSYVideoPlayer's OrientationUtils: switches the activity between portrait and landscape
// on request (no sensor listening here; setEnable only records whether rotation may follow).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true, land;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) { this.enable = enable; }

    public boolean isEnable() { return enable; }

    /** Toggles landscape/portrait, as the full-screen button does. */
    public void resolveByClick() {
        land = !land;
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait if landscape was requested; returns the delay (ms) before the layout settles. */
    public int backToProtVideo() {
        if (!land) return 0;
        land = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() { enable = false; }

}
