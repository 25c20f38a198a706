/*
 * GSY-based video player that swaps in its own layouts and start-button icons and can report watch
 * progress. reportProgress reads the current position and duration, derives a whole-number
 * percentage and sends both with the video id through a lazily created StudyProgressApi service.
 * The request is started with subscribe() and its result is not consumed.
 */
package com.fentetia.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.studyprogress.StudyProgressApi
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import app.ui.ext.simpleScheduler as applySchedulers
import app.ui.ext.convert as convertMini
import app.network.RetrofitManagerProvider
import res.R

class XBXVideoPlayer : StandardGSYVideoPlayer {

    /**
     * Created on first reportProgress, so a player that never reports never builds the service.
     */
    private val service: StudyProgressApi by lazy {
        RetrofitManagerProvider.manager.create(StudyProgressApi::class.java)
    }

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun reportProgress(videoId: String?) {
        if (videoId.isNullOrEmpty()) {
            return
        }

        val currentPositionWhenPlaying = currentPositionWhenPlaying
        val duration = duration
        // Skips reporting before playback has a position or duration, which also keeps the
        // division below from dividing by zero.
        if (currentPositionWhenPlaying == 0 || duration == 0) {
            return
        }

        // Integer percentage rounded down, for example position 30000 with duration 120000 gives
        // 25.
        val percent = currentPositionWhenPlaying * 100 / duration
        service
            .recordStudyProgress(currentPositionWhenPlaying, percent, videoId)
            .convertMini()
            .applySchedulers()
            .subscribe()
    }

    override fun getLayoutId(): Int {
        return R.layout.video_player
    }

    override fun getProgressDialogLayoutId(): Int {
        return R.layout.progress_dialog
    }

    override fun getVolumeLayoutId(): Int {
        return R.layout.volume
    }

    /**
     * Only the playing state shows the pause icon; error and every other state show play. A start
     * button that is not an ImageView is left unchanged.
     */
    override fun updateStartImage() {
        val mStartButton = mStartButton
        if (mStartButton is ImageView) {
            val view = mStartButton
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                view.setImageResource(R.drawable.pause)
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                view.setImageResource(R.drawable.play)
            } else {
                view.setImageResource(R.drawable.play)
            }
        }
    }
}
