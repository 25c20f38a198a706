/*
 * Shows a full-screen audio call screen for one user. The static start method passes that user and
 * an incoming flag as extras. initViews reads the extras, gets a CallViewModel built by
 * AudioCallViewModelFactory, and picks a starting page. loadInitialData reads the lateinit
 * viewModel, so it must run after initViews. Each call state the view model emits is sent to one
 * CallFragmentSwitcher method until the activity is destroyed.
 */
package com.fentetia.call.pager.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import autodispose2.androidx.lifecycle.autoDispose as autoDisposable
import com.fentetia.core.base.BaseVBActivity
import binding.ActivityAudioCallBinding
import app.call.CallState
import app.call2.CallViewModel
import app.im.IMUserInfo
import audiocall.CallFragmentSwitcher
import image.ImageLoaderDelegate
import image.defaultAvatar

class AudioCallActivity : BaseVBActivity<ActivityAudioCallBinding>() {

    companion object Launcher {
        fun start(context: Context, user: IMUserInfo, callIn: Boolean) {
            val intent = Intent(context, AudioCallActivity::class.java)
            intent.putExtra("extra_target_id", user)
            intent.putExtra("extra_call_in", callIn)
            // NEW_TASK lets callers start this screen from a non-activity context such as a
            // service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: CallViewModel
    private lateinit var pagerManager: CallFragmentSwitcher

    /**
     * Back presses are swallowed without calling super, so the back key cannot close the call
     * screen.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must run before any content is added, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

    }

    override fun createBinding(): ActivityAudioCallBinding {
        return ActivityAudioCallBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(android.R.color.black)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initViews() {
        // The cast throws if the extra is missing, so the screen should be opened only through
        // start.
        val user = intent.getSerializableExtra("extra_target_id") as IMUserInfo
        val callIn = intent.getBooleanExtra("extra_call_in", false)

        // On recreation the provider returns the existing model, so the factory runs only once per
        // screen.
        viewModel = ViewModelProvider(
            this,
            AudioCallViewModelFactory(user)
        ).get(CallViewModel::class.java)

        setupCall(callIn)
    }

    override fun loadInitialData() {
        ImageLoaderDelegate.with(this).defaultAvatar()
            .load(viewModel.user.avatar)
            .into(binding.ivAvatar)
        binding.tvName.text = viewModel.user.nickname
    }

    private fun setupCall(callIn: Boolean) {
        pagerManager = CallFragmentSwitcher(supportFragmentManager)

        // Sets the page before the first emission: an incoming call maps to IdleState and an
        // outgoing one maps to EndedState.
        if (callIn) {
            applyCallStatus(CallState.IdleState)
        } else {
            applyCallStatus(CallState.EndedState)
        }

        // Each emitted state replaces the page, and the subscription is disposed at ON_DESTROY.
        viewModel.getCallStatus().autoDisposable(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { status ->
                applyCallStatus(status)
            }
    }

    /**
     * IdleState maps to onSuccess and EndedState maps to onStart; every other state goes to
     * onFinish.
     */
    private fun applyCallStatus(status: CallState) {
        if (status == CallState.IdleState) {
            pagerManager.onSuccess()
        } else if (status == CallState.EndedState) {
            pagerManager.onStart()
        } else {
            pagerManager.onFinish()
        }
    }

    private fun closeActivity() {
        this.finish()
    }
}
