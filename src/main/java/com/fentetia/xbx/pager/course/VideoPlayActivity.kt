/*
 * Plays a list of course replays handed over through an Intent, one after another, in a GSY video
 * player with a side menu for switching between them. loadInitialData reads the list, sets up the
 * menu and starts the first replay. Each playVideo call rebuilds the player options and a new
 * OrientationUtils, and the completion callback pulls the next replay until the list runs out. The
 * lifecycle overrides pause and resume the player, report the current replay's progress on stop,
 * and release the player and orientation listener on destroy.
 */
package com.fentetia.xbx.pager.course

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.live.data.bean.Replay
import app.common.NetworkMonitor
import app.common.describeStatus
import app.ui.binding.TeacherVideoPreviewBinding as ActivityTeacherVideoPreviewBinding
import app.ui.ext.AppContext
import app.ui.ext.fullScreen as fullScreen2
import app.ui.ext.setVisible
import image.ImageLoaderDelegate
import me.jessyan.autosize.internal.CustomAdapt
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.LockClickListener

class VideoPlayActivity : BaseVBActivity<ActivityTeacherVideoPreviewBinding>(), CustomAdapt {

    /**
     * Filled only in loadInitialData, so getNextReplay and initViews2 must not run before that
     * assignment.
     */
    private lateinit var replayList: ArrayList<Replay>
    private var currentReplay: Replay? = null
    /**
     * Index of the next replay to hand out, not of the one playing; menu picks go straight to
     * playVideo and leave it unchanged. With three replays, after the first starts this is 1, so
     * picking the third from the menu and letting it finish plays the second.
     */
    private var replayIndex = 0

    // Advances through the list; returns null once every replay has been taken
    private fun getNextReplay(): Replay? {
        val replay = if (replayIndex < replayList.size) {
            replayList.get(replayIndex++)
        } else {
            null
        }
        // Past the end this clears currentReplay too, so onStop reports no progress once the last
        // replay has completed.
        currentReplay = replay
        return replay
    }

    /**
     * Replaced on every playVideo call; onDestroy checks isInitialized because an empty list never
     * calls playVideo.
     */
    private lateinit var orientationUtils: OrientationUtils

    private fun initViews2() {
        binding.menu.itemClick = { replay: Replay -> playVideo(replay) }
        binding.container.setOnClickListener {
            if (binding.menu.isExpanded()) {
                binding.menu.toggle()
            }
        }
        // The container takes taps only while openBlock reports the menu as shown, so a tap
        // outside an open menu collapses it.
        binding.container.isClickable = false
        binding.menu.openBlock = { show: Boolean -> binding.container.isClickable = show }
        if (replayList.size > 1) {
            binding.menu.setItem(replayList)
        } else {
            binding.menu.setVisible(false)
        }
    }

    /**
     * Set in onPrepared; onDestroy releases the player only when this is true.
     */
    private var playerPrepared = false

    private fun playVideo(replay: Replay?, autoPlay: Boolean = false) {
        if (replay == null) return
        currentReplay = replay
        val videoPlayer = binding.videoPlayer
        val orientationUtils = OrientationUtils(this, videoPlayer)
        this.orientationUtils = orientationUtils
        // Rotation stays off until onPrepared sets it from the player's isRotateWithSystem.
        orientationUtils.setEnable(false)
        val thumbImg = ImageView(this)
        thumbImg.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoaderDelegate.with(thumbImg).load(replay.coverImageUrl).into(thumbImg)
        // Seek-on-start resumes at the replay's lastPlayTime, or at 0 when that is null.
        val gsyVideoOption = GSYVideoOptionBuilder()
            .setThumbImageView(thumbImg)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setRotateWithSystem(false)
            .setLockLand(true)
            .setVideoTitle(replay.videoName)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(replay.videoUrl).setSeekOnStart(replay.lastPlayTime ?: 0L)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    this@VideoPlayActivity.orientationUtils.isEnable = binding.videoPlayer.isRotateWithSystem
                    playerPrepared = true
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    // A null next replay makes playVideo return at once, so the last video simply
                    // stays finished.
                    playVideo(getNextReplay(), true)
                }
            })
            .setLockClickListener(object : LockClickListener {
                override fun onClick(view: View?, lock: Boolean) {
                    // Locking the screen turns orientation handling off and unlocking turns it
                    // back on.
                    this@VideoPlayActivity.orientationUtils.setEnable(!lock)
                }
            }).build(binding.videoPlayer)
        // The button is hidden, but its click handler is still installed.
        binding.videoPlayer.fullscreenButton.setVisible(false)
        binding.videoPlayer.fullscreenButton.setOnClickListener(View.OnClickListener {
            this.orientationUtils.resolveByClick()
            binding.videoPlayer.startWindowFullscreen(this, true, true)
        })
        binding.videoPlayer.backButton.setOnClickListener(View.OnClickListener { onBackPressed() })
        // Menu picks pass false here, so they load the new video without starting it.
        if (autoPlay) {
            binding.videoPlayer.startPlayLogic()
        }
    }

    companion object {
        fun start(context: Context, videoUrls: ArrayList<Replay>) {
            val intent = Intent(context, VideoPlayActivity::class.java).apply {
                putParcelableArrayListExtra("extra_video_url", videoUrls)
            }
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        fullScreen2()
    }

    override fun createBinding(): ActivityTeacherVideoPreviewBinding {
        fullScreen2()
        return ActivityTeacherVideoPreviewBinding.inflate(layoutInflater)
    }

    override fun loadInitialData() {
        replayList = intent.getParcelableArrayListExtra<Replay>("extra_video_url") as ArrayList<Replay>
        initViews2()
        if (replayList.isNotEmpty()) {
            playVideo(getNextReplay(), true)
        }
        // Each network type change shows a message, and the subscription is disposed at
        // ON_DESTROY.
        NetworkMonitor().observeNetworkType(this)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { status -> AppContext.showMessage(describeStatus(status)) }
    }

    override fun onBackPressed() {
        // Back first collapses an open menu and only leaves the activity when the menu is closed.
        if (binding.menu.isExpanded()) {
            binding.menu.toggle()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (playerPrepared) {
            binding.videoPlayer.currentPlayer.release()
        }
        if (::orientationUtils.isInitialized) {
            orientationUtils.releaseListener()
        }
    }

    private var isPaused = false

    override fun onPause() {
        // The player is paused before the superclass handles the pause.
        binding.videoPlayer.currentPlayer.onVideoPause()
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        binding.videoPlayer.currentPlayer.onVideoResume(false)
        super.onResume()
        isPaused = false
    }


    override fun onStop() {
        super.onStop()
        currentReplay?.let {
            // Progress is reported only for a replay that is still current.
            binding.videoPlayer.reportProgress(it.videoId)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Full-screen mode is reapplied on every focus change, not only at creation.
        fullScreen2()
    }

    /**
     * Together with isBaseOnWidth, this makes AutoSize scale layouts against a 640 dp width.
     */
    override fun getSizeInDp(): Float {
        return 640f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
