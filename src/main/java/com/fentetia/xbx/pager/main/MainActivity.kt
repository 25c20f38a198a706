/*
 * Hosts the four bottom tabs and the work that runs while the main screen is alive. onCreate
 * builds the tab manager before calling the base class. It then restores tab state and selects the
 * home tab. setupListeners starts the IM observers (only when logged in), the delayed upgrade
 * check, the ad dialog stream and the kicked-offline watcher. Every Rx subscription here is bound
 * to ON_DESTROY through AutoDispose, and onDestroy clears the shared Handler's pending callbacks.
 * A push message given to start travels as the "ext" extra and is dispatched once IM reports
 * ready.
 */
package com.fentetia.xbx.pager.main

import account.logout
import app.ui.requireLogin
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.gyf.immersionbar.ImmersionBar
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.core.data.bean.push.PushMsg
import com.fentetia.xbx.R
import app.ui.binding.MainActivityBinding as ActivityMainBinding
import ui.dialog.MessageDialog
import app.push2.PushDispatcher
import app.ui.ext.ui
import app.ui.ext.setVisible
import app.home.AdDialog
import app.home.MainTabsManager
import im.login.ConnectState as ConnectStatus
import im.IMDelegate
import im.login.LoginState as LoginStatus
import me.jessyan.autosize.AutoSizeCompat
import app.push.PushNotifier
import app.prefs.AppLocalStatus
import app.prefs.UserPrefs
import im.push.ImSessionManager
import app.teacher.HomeRepository
import share.UmengManager
import app.util.ActivityStack
import app.util.UpgradeManager

class MainActivity : BaseVBActivity<ActivityMainBinding>() {
    companion object {
        /**
         * First finishes every activity held by ActivityStack, so this screen starts alone. The
         * push message goes under "ext", where handlePushIntent reads it. A null message leaves
         * handlePushIntent nothing to dispatch.
         */
        fun start(context: Context, pushMsg: PushMsg<*>? = null) {
            ActivityStack.finishAll()
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("ext", pushMsg)
            context.startActivity(intent)
        }

        fun startFresh(context: Context) {
            // Calls UserPrefs.resetIfLoggedOut before the same launch path as start, passing no
            // push message.
            UserPrefs.resetIfLoggedOut()
            start(context)
        }
    }

    private lateinit var handler: Handler
    private lateinit var tabs: MainTabsManager
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        // Created here and shared by the upgrade delay, push dispatch and onDestroy cleanup.
        handler = Handler()

        // handlePushIntent and the unread observer run only inside observeImStatus, so a
        // logged-out launch does neither.
        if (AppLocalStatus.isLoggedIn()) {
            observeImStatus()
        }
        scheduleDelayedStartup()
        observeEvents()
        initPlugins()
        observeKickedOffline()

        PushNotifier().start(this, this)
    }

    override fun getResources(): Resources {
        // The AutoSize density conversion is applied to the global resources on every call, before
        // they are returned.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun loadInitialData() {
        /* Click listeners for tabs */
        binding.tvHome.setOnClickListener { showFragment("HomeFragment") }
        // Class and chat tabs switch only through requireLogin's callback, while home and user
        // tabs switch directly.
        binding.tvClass.setOnClickListener { requireLogin { showFragment("LessonsFragment") } }
        binding.tvChat.setOnClickListener { requireLogin { showFragment("ChatFragment") } }
        binding.tvUser.setOnClickListener { showFragment("UserFragment") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        tabs = MainTabsManager()
        super.onCreate(savedInstanceState)
        // Receives the bundle that saveState filled in onSaveInstanceState. The home tab is then
        // selected on every creation, including after a restore.
        tabs.init(supportFragmentManager, savedInstanceState)
        showFragment("HomeFragment")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the pending upgrade check and any queued push dispatch, so neither runs after
        // destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tabs.saveState(outState)
    }
    private fun scheduleDelayedStartup() {
        // checkUpgrade runs 2000 ms after setupListeners, on the handler's thread.
        handler.postDelayed({
            UpgradeManager.checkUpgrade()
        }, 2_000L)
    }

    private fun handlePushIntent() {
        val extra: PushMsg<*>? = intent.getParcelableExtra("ext")
        extra?.let {
            handler.post { PushDispatcher.post(it) }
            // Removing the extra keeps a later call on the same intent from dispatching the same
            // message twice.
            intent.removeExtra("ext")
        }
    }

    private fun observeUnreadCount() {
        IMDelegate.getConversationService().getUnreadCount()
            .observeOn(ui)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // The unread badge shows only for a count above zero, so a count of 0 hides it.
                binding.imUnread.setVisible(it > 0L)
            }
    }

    private fun observeImStatus() {
        IMDelegate.getIMStatus().getLoginStatus()
            .observeOn(ui)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // FAILURE opens the relogin dialog and SUCCESS starts the session. Any other state
                // is ignored.
                if (it == LoginStatus.FAILURE) {
                    showLoginFailureDialog()
                } else if (it == LoginStatus.SUCCESS) {
                    ImSessionManager.startSession()
                }
            }
        // Push handling and unread counting wait until IMDelegate reports ready for this activity.
        IMDelegate.whenReady(this) {
            handlePushIntent()
            observeUnreadCount()
        }
    }

    private fun initPlugins() {
        UmengManager.preInit(this)
    }

    private fun observeKickedOffline() {
        IMDelegate.getIMStatus().getConnectStatus()
            .filter {
                // Only KICKED_OFFLINE passes, and every other connection state is dropped.
                it == ConnectStatus.KICKED_OFFLINE
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                showKickedOfflineDialog()
            }
    }

    private fun observeEvents() {
        HomeRepository()
            .getDialogAd()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // Each emitted ad builds its own new dialog.
                val dialog = AdDialog(this)
                dialog.showAd(it)
            }
    }


    /**
     * Marks exactly one of the four labels selected when the tag matches, then asks the tab
     * manager to show that tag. An unknown tag clears all four labels.
     */
    private fun showFragment(tag: String) {
        binding.tvHome.isSelected = tag == "HomeFragment"
        binding.tvClass.isSelected = tag == "LessonsFragment"
        binding.tvChat.isSelected = tag == "ChatFragment"
        binding.tvUser.isSelected = tag == "UserFragment"

        tabs.selectTab(supportFragmentManager, tag)
    }

    private fun showKickedOfflineDialog() {
        // The dialog attaches to the current top activity rather than this one. If that reference
        // is null or cleared, nothing is shown.
        val topActivity = ActivityStack.topActivityRef?.get()
        if (topActivity != null) {
            MessageDialog.Builder(topActivity)
                .withMessage(R.string.im_kicked_offline)
                .withPositiveButton(R.string.confirm) {
                    // Both buttons log out, and back and outside touches are disabled, so this
                    // dialog can only end in logout.
                    logout(topActivity)
                }
                .withNegativeButton(R.string.cancel) {
                    logout(topActivity)
                }
                .withCancelOnTouchOutside(false)
                .withCancelOnBackClick(false)
                .create()
                .show()
        }

    }

    private fun showLoginFailureDialog() {
        // Offers a single confirm button and cannot be dismissed by an outside touch. Confirming
        // calls IMDelegate.relogin.
        MessageDialog.Builder(this)
            .withMessage(R.string.im_user_login_failure)
            .withSinglePositiveButton(true)
            .withCancelOnTouchOutside(false)
            .withPositiveButton(R.string.confirm) {
                IMDelegate.relogin()
            }
            .create()
            .show()
    }
}
