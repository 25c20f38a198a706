// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the standard player; subclasses give the layouts.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) { super(context); }

    public StandardGSYVideoPlayer(Context context, boolean fullFlag) { super(context, fullFlag); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

    /** No layout of its own: 0 means the player builds just its start, full-screen and back buttons. */
    @Override public int getLayoutId() { return 0; }

    /**
     * Fixed 0 in this stub. The real player returns its own progress and volume dialog layouts
     * here and in getVolumeLayoutId.
     */
    public int getProgressDialogLayoutId() { return 0; }

    public int getVolumeLayoutId() { return 0; }

    @Override
    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setActivated(mCurrentState == CURRENT_STATE_PLAYING);
    }
}
