// Stand-in for GSYVideoPlayer's GSYVideoView: a FrameLayout that decodes no media but keeps the player's
// states, url/title and a play position that advances with the clock while playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl, mTitle;
    protected boolean mCache, mIfCurrentIsFullscreen;
    protected long mSeekOnStart;
    protected VideoAllCallBack mVideoAllCallBack;
    protected View mStartButton, mThumbImageView;
    protected TextView mTitleTextView;
    protected ViewGroup mThumbImageViewLayout;
    private int duration, positionBase;
    private long playingSince;
    private final Runnable completion = this::onAutoCompletion;

    public GSYVideoView(Context context) { this(context, false); }

    public GSYVideoView(Context context, boolean fullFlag) { super(context); mIfCurrentIsFullscreen = fullFlag; init(context); }

    public GSYVideoView(Context context, AttributeSet attrs) { super(context, attrs); init(context); }

    public abstract int getLayoutId();

    /** Inflates getLayoutId() into this view and finds the standard player ids in it (by name). */
    protected void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mStartButton = find("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            mStartButton = start;
        }
        mStartButton.setOnClickListener(v -> clickStartIcon());
        View title = find("title");
        if (title instanceof TextView) mTitleTextView = (TextView) title;
        View thumb = find("thumb");
        mThumbImageViewLayout = thumb instanceof ViewGroup ? (ViewGroup) thumb : this;
        updateStartImage();
    }

    protected View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected void updateStartImage() { }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        stopClock();
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        positionBase = 0;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts "playback": preparing now, then on the main looper playing from seekOnStart and onPrepared. */
    public void startPlayLogic() {
        stopClock();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mHandler.post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            positionBase = (int) Math.max(0, mSeekOnStart);
            mSeekOnStart = 0;
            startClock();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        positionBase = getCurrentPositionWhenPlaying();
        stopClock();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    /**
     * seek is ignored in this stub, while the library seeks back to the position saved at pause
     * when seek is true; here play always continues from positionBase.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) startClock();
    }

    public void release() {
        stopClock();
        positionBase = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setSeekOnStart(long seekOnStart) { mSeekOnStart = seekOnStart; }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }

    /** The media length in ms; no media is read here, so it stays 0 unless set. Playback completes at it. */
    public void setDuration(int durationMs) { duration = Math.max(0, durationMs); }

    public int getDuration() { return duration; }

    public int getCurrentPositionWhenPlaying() {
        long pos = positionBase;
        if (mCurrentState == CURRENT_STATE_PLAYING) pos += SystemClock.uptimeMillis() - playingSince;
        return (int) (duration > 0 ? Math.min(pos, duration) : pos);
    }

    public void setThumbImageView(View view) {
        if (mThumbImageView != null) mThumbImageViewLayout.removeView(mThumbImageView);
        mThumbImageView = view;
        if (view != null) mThumbImageViewLayout.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStateAndUi(mCurrentState);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
        else if (mCurrentState != CURRENT_STATE_PREPAREING && mUrl != null) startPlayLogic();
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mThumbImageView != null)
            mThumbImageView.setVisibility(state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING ? VISIBLE : INVISIBLE);
        updateStartImage();
    }

    private void startClock() {
        playingSince = SystemClock.uptimeMillis();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (duration > 0) mHandler.postDelayed(completion, Math.max(0, duration - positionBase));
    }

    private void stopClock() { mHandler.removeCallbacks(completion); }

    private void onAutoCompletion() {
        positionBase = duration;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }
}
