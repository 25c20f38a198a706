/*
 * Plays a course's videos in one player above a list of the course's items. setupListeners reads
 * the course id, then loads the course detail, which configures the player and starts the current
 * video, and the item list, which fills the adapter. Every request and the network watcher are
 * disposed at ON_DESTROY. Tapping a header or list row goes through setUpPlayer, which switches
 * the same player to that video and reports the play. The videoReady and paused flags decide when
 * lifecycle callbacks may touch the player.
 */
package com.fentetia.xbx.pager.course

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker
import com.drakeet.multitype.MultiTypeAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.base.BaseVBActivity
import app.common.NetworkMonitor
import app.common.describeStatus
import app.ui.binding.VideoCourseBinding as ActivityVideoCourseBinding
import image.ImageLoaderDelegate
import image.defaultHolder
import app.course.ui.CourseGroupAdapter
import app.course.ui.CourseHeaderAdapter
import app.course.ui.VideoListAdapter
import me.jessyan.autosize.AutoSizeCompat
import app.course.CourseDetail
import app.course.CourseVideo
import app.network2.ToastApiObserver
import app.ui.ext.AppContext
import viewmodel.ClassroomViewModel

/**
 * 视频课程详情页面，负责播放课程视频与展示目录。
 */
class VideoCourseActivity : BaseVBActivity<ActivityVideoCourseBinding>() {

    /**
     * NewInstanceFactory needs ClassroomViewModel to have a no-argument constructor; the instance
     * is scoped to this activity.
     */
    private val viewModel: ClassroomViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ClassroomViewModel::class.java)
    }
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var courseId: String
    private var orientationUtils: OrientationUtils? = null
    /**
     * Set only in onPrepared, so until the first video is prepared, rotation forwarding and player
     * release are skipped.
     */
    private var videoReady: Boolean = false
    /**
     * True between onPause and onResume, so configuration changes are not forwarded to the player
     * while the activity is in the background.
     */
    private var paused: Boolean = false

    override fun createBinding(): ActivityVideoCourseBinding {
        return ActivityVideoCourseBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        adapter = MultiTypeAdapter()
        // Every delegate's click callback leads to setUpPlayer, so choosing any row replaces the
        // video that is playing.
        adapter.register(CourseDetail::class.java, CourseHeaderAdapter { setUpPlayer(it) })
        // One item class maps to two delegates, and CourseItemResolver chooses one per item.
        adapter.register(CourseVideo::class.java)
            .to(CourseGroupAdapter { setUpPlayer(it) }, VideoListAdapter { setUpPlayer(it) })
            .withJavaClassLinker(CourseItemResolver())
        // The adapter must exist before loadVideoList delivers data, because updateAdapter uses it
        // without a check.
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun initStatusBar() {
    }

    override fun setupListeners() {
        // A missing extra becomes an empty id, and all requests are still sent with it.
        courseId = intent.getStringExtra(EXTRA_COURSE_ID).orEmpty()
        loadCourse()
        loadVideoList()
        // Shows a message for each network status the monitor emits until the activity is
        // destroyed.
        NetworkMonitor().observeNetworkType(this)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { AppContext.showMessage(describeStatus(it)) }
    }

    private fun loadCourse() {
        viewModel.getCourseDetail(courseId)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ToastApiObserver<CourseDetail>() {
                override fun onNext(data: CourseDetail) {
                    bindCourse(data)
                }
            })
    }

    private fun loadVideoList() {
        viewModel.getCourseComments(courseId)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : ToastApiObserver<List<Any>>() {
                override fun onNext(data: List<Any>) {
                    updateAdapter(data)
                }
            })
    }

    private fun bindCourse(course: CourseDetail) {
        // Prefers currentVideo and falls back to video; with neither, or with no URL, the player
        // is never configured and videoReady stays false.
        val video = course.currentVideo ?: course.video ?: return
        val url = video.videoUrl ?: return
        // 封面 imageView
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoaderDelegate.with(imageView).defaultHolder().load(course.coverImageUrl).into(imageView)

        // Rotation starts disabled and is enabled in onPrepared only if the player follows system
        // rotation.
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        orientationUtils?.setEnable(false)
        GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    // In fullscreen, density is recomputed against a base width of 180;
                    // onQuitFullscreen restores 360.
                    AutoSizeCompat.autoConvertDensityBaseOnWidth(
                        resources,
                        180f
                    )
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    AutoSizeCompat.autoConvertDensityBaseOnWidth(
                        resources,
                        360f
                    )
                    // Returns to portrait after leaving fullscreen.
                    orientationUtils?.backToProtVideo()
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    orientationUtils?.setEnable(binding.videoPlayer.isRotateWithSystem)
                    videoReady = true
                }
            })
            .setLockClickListener(object : LockClickListener {
                override fun onClick(view: View?, lock: Boolean) {
                    if (orientationUtils != null) {
                        // Locking the screen turns orientation tracking off, and unlocking turns
                        // it back on.
                        orientationUtils?.setEnable(!lock)
                    }
                }
            })
            .build(binding.videoPlayer)
        // Rotates first, then enters window fullscreen with both action-bar and status-bar flags
        // set.
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
            binding.videoPlayer.startWindowFullscreen(this, true, true)
        }
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
        // Starts the chosen video on the player that was just built.
        setUpPlayer(video)
    }


    private fun setUpPlayer(video: CourseVideo) {
        // Each call points the same player at the new URL and title and starts it at once, even if
        // that video is already playing.
        binding.videoPlayer.setUp(video.videoUrl, false, video.name)
        binding.videoPlayer.startPlayLogic()
        // A play is reported only for videos with an id, and the response is not handled.
        video.id?.let {
            viewModel.getVideoPlay(courseId, it)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe()
        }
    }

    private fun updateAdapter(items: List<Any>) {
        // Replaces the whole list and rebinds every row.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Restores portrait first; if the player was in window fullscreen, back only exits
        // fullscreen and the activity stays open.
        orientationUtils?.backToProtVideo()
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the change only when a video is prepared and the activity is in the foreground.
        if (videoReady && !paused) {
            binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only after a video has been prepared.
        if (videoReady) {
            binding.videoPlayer.currentPlayer.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        // Pauses playback before the superclass call; onResume resumes it with false.
        binding.videoPlayer.currentPlayer.onVideoPause()
        super.onPause()
        paused = true
    }

    override fun onResume() {
        binding.videoPlayer.currentPlayer.onVideoResume(false)
        super.onResume()
        paused = false
    }

    companion object {
        private const val EXTRA_COURSE_ID: String = "extra_course_id"

        /**
         * Starts the page with the course id that setupListeners reads back.
         */
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, VideoCourseActivity::class.java)
            intent.putExtra(EXTRA_COURSE_ID, courseId)
            context.startActivity(intent)
        }
    }

    private class CourseItemResolver : JavaClassLinker<CourseVideo> {
        /**
         * An item with type 2 uses the group row; every other type, including null, uses the plain
         * video row.
         */
        override fun index(position: Int, item: CourseVideo): Class<out ItemViewDelegate<CourseVideo, *>> {
            // type 为 2 的条目按分组样式展示
            return if (item.type == 2) {
                CourseGroupAdapter::class.java
            } else VideoListAdapter::class.java
        }
    }
}
