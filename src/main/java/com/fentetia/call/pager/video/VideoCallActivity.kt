/*
 * Hosts the video-call screen, started through launch with a target user and a direction flag.
 * BaseActivity.onCreate sets the content view and then calls initViews, so the view model exists
 * before initCall reads it. initViews builds a CallViewModel for the user, adds VideoCallFragment,
 * and hands control to initCall. initCall picks the first page from the direction, then switches
 * pages on each call state the view model emits until the activity is destroyed.
 */
package com.fentetia.call.pager.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.call.CallState
import com.gyf.immersionbar.ImmersionBar
import com.fentetia.call.R
import com.fentetia.call.databinding.ActivityVideoCallBinding
import com.fentetia.core.base.BaseVBActivity
import app.im.IMUserInfo
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import app.ui.ext.addFragment
import app.videocall.VideoCallFragment
import app.videocall.VideoCallPageSwitcher
import app.call2.CallViewModel

class VideoCallActivity : BaseVBActivity<ActivityVideoCallBinding>() {

    companion object {
        /**
         * The two extra keys must match the ones read in initViews. FLAG_ACTIVITY_NEW_TASK lets a
         * context that is not an activity start this screen.
         */
        fun launch(context: Context, user: IMUserInfo, callIn: Boolean) {
            val i = Intent(context, VideoCallActivity::class.java)
            i.putExtra("extra_target_id", user)
            i.putExtra("extra_call_in", callIn)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }

    private lateinit var viewModel: CallViewModel
    private lateinit var pagerManager: VideoCallPageSwitcher

    // ── Status handling ──

    private fun applyStatus(status: CallState) {
        // Each state shows one page: IdleState shows the in page, EndedState the out page, and any
        // ConnectedState the running page.
        when (status) {
            CallState.IdleState -> {
                pagerManager.showInFragment()
            }
            CallState.EndedState -> {
                pagerManager.showOutFragment()
            }
            is CallState.ConnectedState -> {
                pagerManager.showRunningFragment()
            }
        }
    }

    private fun initCall(isInbound: Boolean) {
        // This must be assigned before the first applyStatus call, because applyStatus reads this
        // lateinit field.
        pagerManager = VideoCallPageSwitcher(supportFragmentManager)

        if (isInbound) {
            applyStatus(CallState.IdleState)
        } else {
            applyStatus(CallState.EndedState)
        }

        // Status updates are disposed automatically when the activity is destroyed
        viewModel.getCallStatus()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { status -> applyStatus(status) }
    }

    // ── BaseActivity overrides ──

    override fun initStatusBar() {
        // reset() drops the base class's defaults first, so only the black bar with light icons
        // applies.
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(android.R.color.black)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()
    }

    override fun createBinding(): ActivityVideoCallBinding =
        ActivityVideoCallBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flag and the feature request come before super.onCreate, because the base
        // onCreate sets the content view and requestWindowFeature must run before content is
        // added.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // The cast throws if the extra is missing, so the screen must be opened through launch or
        // with the same key.
        val targetUser = intent.getSerializableExtra("extra_target_id") as IMUserInfo
        val isInboundCall = intent.getBooleanExtra("extra_call_in", false)

        // The factory supplies the user to the constructor; ViewModelProvider returns the same
        // instance for this activity on later lookups.
        viewModel = ViewModelProvider(this, ViewModelFactory(targetUser))
            .get(CallViewModel::class.java)

        addFragment(R.id.video_container) {
            VideoCallFragment.newInstance(isInboundCall)
        }

        initCall(isInboundCall)
    }

    /**
     * Back presses are ignored, so neither the base class's loading check nor the default finish
     * runs.
     */
    override fun onBackPressed() {
        // no-op
    }

    // ── ViewModelFactory ──
    class ViewModelFactory(private val user: IMUserInfo) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and always builds a CallViewModel, so asking it for any
         * other class fails with a ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T
                = CallViewModel(user) as T
    }
}
