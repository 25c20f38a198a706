// Stand-in for GSYVideoPlayer's GSYVideoManager: tracks the player shown full window, for backFromWindowFull.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.content.ContextWrapper;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<GSYBaseVideoPlayer> fullWindow = new WeakReference<>(null);

    public static void setFullWindowPlayer(GSYBaseVideoPlayer player) { fullWindow = new WeakReference<>(player); }

    /** Leaves full window if a player of this context's activity is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = fullWindow.get();
        if (player == null || !player.isIfCurrentIsFullscreen() || base(player.getContext()) != base(context)) return false;
        player.clearFullscreenLayout();
        return true;
    }

    private static Context base(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof android.app.Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }
}
