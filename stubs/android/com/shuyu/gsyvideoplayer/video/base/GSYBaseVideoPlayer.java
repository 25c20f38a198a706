// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: full-window mode (the view moves into the activity's
// content frame and back), the lock button and the configuration-change handling of the real player.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected View mFullscreenButton, mBackButton, mLockScreen;
    protected boolean mRotateWithSystem = true, mNeedLockFull, mLockCurScreen;
    protected LockClickListener mLockClickListener;
    private ViewGroup oldParent;
    private int oldIndex;
    private ViewGroup.LayoutParams oldParams;

    public GSYBaseVideoPlayer(Context context) { super(context); }

    public GSYBaseVideoPlayer(Context context, boolean fullFlag) { super(context, fullFlag); }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init(Context context) {
        super.init(context);
        mFullscreenButton = findOrAdd("fullscreen", android.view.Gravity.BOTTOM | android.view.Gravity.END);
        mBackButton = findOrAdd("back", android.view.Gravity.TOP | android.view.Gravity.START);
        mLockScreen = find("lock_screen");
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                if (mLockClickListener != null) mLockClickListener.onClick(v, mLockCurScreen);
            });
        }
    }

    private View findOrAdd(String idName, int gravity) {
        View view = find(idName);
        if (view != null) return view;
        view = new ImageView(getContext());
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public View getFullscreenButton() { return mFullscreenButton; }

    public View getBackButton() { return mBackButton; }

    /** The player that is playing; full window reuses this same view, so it is always this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() { return this; }

    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }

    public boolean isRotateWithSystem() { return mRotateWithSystem; }

    public void setRotateWithSystem(boolean rotateWithSystem) { mRotateWithSystem = rotateWithSystem; }

    public void setNeedLockFull(boolean needLockFull) { mNeedLockFull = needLockFull; }

    public void setLockClickListener(LockClickListener listener) { mLockClickListener = listener; }

    /** Moves this view over the activity's content, full window; returns the player shown there. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, whereas the library hides the action bar and
        // status bar according to them; the library also builds a separate player for full window
        // and returns that one, while this stub moves this view and returns itself.
        if (mIfCurrentIsFullscreen || !(context instanceof Activity)) return this;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            oldParent = (ViewGroup) getParent();
            oldIndex = oldParent.indexOfChild(this);
            oldParams = getLayoutParams();
            oldParent.removeView(this);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        if (mLockScreen != null && mNeedLockFull) mLockScreen.setVisibility(VISIBLE);
        GSYVideoManager.setFullWindowPlayer(this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    /** Leaves full window: the view goes back to where it was. */
    public void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (oldParent != null) oldParent.addView(this, Math.min(oldIndex, oldParent.getChildCount()), oldParams);
        oldParent = null;
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        if (mLockScreen != null) mLockScreen.setVisibility(GONE);
        GSYVideoManager.setFullWindowPlayer(null);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    /** Landscape enters full window and portrait leaves it, as the real player does on rotation. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (mIfCurrentIsFullscreen) {
            clearFullscreenLayout();
        }
    }
}
