/*
 * Runs the full-screen live course room for the LiveRoom passed in the launching intent. A
 * LiveRoomViewModel built from that room enters it once listeners are set up. The activity then
 * subscribes, until ON_DESTROY, to connection loss and to participant enter/exit streams, and
 * starts or stops remote video for each user. Two side panels hold the slide preview and the chat
 * menu. Leaving goes through the exit dialog or the back key, and every path ends in finish(),
 * which also leaves the room.
 */
package com.fentetia.live.pager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.core.base.BaseVBActivity
import app.live.LiveRoom
import databinding.ActivityLiveCourseRoomPlayBinding
import ui.dialog.BottomListDialog
import app.liveroom.UserEnterEvent
import app.fragment.ChildLoadingAware
import io.reactivex.rxjava3.functions.Consumer
import me.jessyan.autosize.internal.CustomAdapt
import app.common.ConnectionType
import app.common.NetworkMonitor
import app.common.describeStatus
import app.chat.menu.ChatMenuFragment
import app.chat.menu.LiveSlidePreviewFragment
import resources.R
import app.ui.ext.AppContext
import app.ui.ext.addFragment
import app.ui.ext.fullScreen as fullScreen2
import app.ui.ext.spanColor
import app.live.room.LiveRoomViewModel

class LiveCourseRoomPlayActivity : BaseVBActivity<ActivityLiveCourseRoomPlayBinding>(), CustomAdapt {


    companion object {

        private const val EXTRA_LIVE_INFO = "extra_live_info"

        /**
         * The room is read back with getSerializableExtra, so it must travel as a Serializable
         * extra.
         */
        fun start(context: Context, liveInfo: LiveRoom) {
            val intent =
                Intent(context, LiveCourseRoomPlayActivity::class.java)
            intent.putExtra(EXTRA_LIVE_INFO, liveInfo)
            context.startActivity(intent)
        }
    }

    /**
     * ViewModelProvider keeps one instance per activity scope, so the factory runs only when no
     * model exists yet. A missing or differently typed extra makes the cast fail.
     */
    private val viewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val liveInfo = intent.getSerializableExtra(EXTRA_LIVE_INFO) as LiveRoom
                return LiveRoomViewModel(liveInfo) as T
            }
        }).get(LiveRoomViewModel::class.java)
    }

    override fun initStatusBar() {
        fullScreen2()
    }

    override fun createBinding(): ActivityLiveCourseRoomPlayBinding {
        return ActivityLiveCourseRoomPlayBinding.inflate(layoutInflater)
    }

    /**
     * Each subscription here is disposed at ON_DESTROY. Any emission from observeConnected is
     * treated as a lost connection: it shows a toast and closes the screen.
     */
    override fun setupListeners() {
        binding.tvTitle.text = viewModel.liveRoom.name
        viewModel.enterRoom()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe()
        viewModel.observeConnected()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                AppContext.showToast(R.string.live_connection_lost)
                finish()
            }
        viewModel.observeDeskEnterOrExit()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { event: UserEnterEvent ->
                if (event.isEnterRoom) {
                    // Desk users render into the main videoView, which the lambda supplies when
                    // asked. Other users are started with no view.
                    viewModel.startRemoteView(event.userId) { return@startRemoteView binding.videoView }
                } else {
                    viewModel.stopRemoteView(event.userId)
                }
            }
        viewModel.observeNonDeskEnterOrExit()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { event: UserEnterEvent ->
                if (event.isEnterRoom) {
                    viewModel.startRemoteView(event.userId, null)
                } else {
                    viewModel.stopRemoteView(event.userId)
                }
            }
    }

    /**
     * Leaving the room is tied to finish() rather than to a lifecycle callback, so the dialog,
     * connection loss and any other caller all leave the room. Each call to finish() starts a new
     * exitRoom request.
     */
    override fun finish() {
        super.finish()
        disposeRequests()
    }

    override fun loadInitialData() {
        binding.root.setOnClickListener {
            viewModel.showClosePreviewMenu()
        }
        binding.btnExit.setOnClickListener {
            showExitDialog()
        }
        NetworkMonitor()
            .observeNetworkType(this)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(ExitResultConsumer)
    }

    /**
     * If no fragment reports loading, the back key opens the exit dialog instead of closing the
     * screen directly.
     */
    override fun onBackPressed() {
        // A fragment that is still loading swallows the back press
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ChildLoadingAware && fragment.isLoading()) {
                return
            }
        }
        showExitDialog()
    }

    /**
     * requestWindowFeature has to run before any content view is set, so both window changes come
     * before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        addFragment(R.id.leftPanel, LeftFragmentProvider)
        addFragment(R.id.rightPanel, RightFragmentProvider)
    }

    /**
     * Through AutoSize, layouts scale as if the screen width were 640dp.
     */
    override fun getSizeInDp(): Float {
        return 640.0f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * exitRoom is subscribed without AutoDispose because it runs while the activity is finishing,
     * and tying it to the lifecycle could cut it short.
     */
    @SuppressLint("AutoDispose")
    private fun disposeRequests() {
        viewModel.exitRoom()
            .subscribe()
    }

    /**
     * Clicking any item finishes the activity. Dismissing the dialog reapplies full-screen mode,
     * which the dialog may have disturbed.
     */
    private fun showExitDialog() {
        val dialog = BottomListDialog(this)
        val items = listOf(spanColor(getString(R.string.exit_live_room), R.color.dialog_exit_text))
        dialog.show()
        dialog.setOnDismissListener {
            this@LiveCourseRoomPlayActivity.fullScreen2()
        }
        dialog.setItems(items)
        dialog.itemClickListener = { finish() }
    }

    /**
     * Shows a status message for each network type the monitor emits.
     */
    private object ExitResultConsumer : Consumer<ConnectionType> {
        override fun accept(t: ConnectionType) {
            AppContext.showMessage(describeStatus(t))
        }
    }

    /**
     * Passed to addFragment, which calls it to create the panel's fragment.
     */
    private object LeftFragmentProvider : () -> Fragment {
        override fun invoke(): Fragment {
            return LiveSlidePreviewFragment.newInstance()
        }
    }

    private object RightFragmentProvider : () -> Fragment {
        override fun invoke(): Fragment {
            return ChatMenuFragment.create()
        }
    }
}
