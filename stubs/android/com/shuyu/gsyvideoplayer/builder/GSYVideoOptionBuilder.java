// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects options and applies them in build().
// Touch gestures, auto rotation and animations do not exist in the stand-in player; those setters are kept
// for the call chain only.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumb;
    private boolean rotateWithSystem = true, needLockFull, cacheWithPlay;
    private String url, title;
    private long seekOnStart;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumb = view; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { return this; }
    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotate) { rotateWithSystem = rotate; return this; }
    /**
     * The argument is ignored in this stub, unlike the library's builder, which keeps it and
     * passes it on to the player in build().
     */
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { return this; }
    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) { title = videoTitle; return this; }
    /**
     * The argument is ignored in this stub, unlike the library's builder, which keeps it and hands
     * it to the player in build().
     */
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { needLockFull = need; return this; }
    public GSYVideoOptionBuilder setUrl(String videoUrl) { url = videoUrl; return this; }
    public GSYVideoOptionBuilder setSeekOnStart(long ms) { seekOnStart = ms; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { cacheWithPlay = cache; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack cb) { callBack = cb; return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener l) { lockClickListener = l; return this; }

    public void build(StandardGSYVideoPlayer player) {
        if (thumb != null) player.setThumbImageView(thumb);
        build((GSYBaseVideoPlayer) player);
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setRotateWithSystem(rotateWithSystem);
        player.setNeedLockFull(needLockFull);
        player.setVideoAllCallBack(callBack);
        player.setLockClickListener(lockClickListener);
        player.setUp(url, cacheWithPlay, title);
        player.setSeekOnStart(seekOnStart);
    }
}
