/*
 * Shows a splash ad screen that moves on to the main screen or the code login screen, whichever
 * comes first of a countdown started at 3 reaching 0, a tap on the skip area, or a tap on the ad
 * image. The ad is fetched from HomeRepository, and its image is loaded into ivAD along with a
 * click handler. Every Rx subscription here is tied to ON_DESTROY through AutoDispose, and the
 * isEnsure flag lets navigation happen only once.
 */
package com.fentetia.xbx.pager.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.gyf.immersionbar.ImmersionBar
import com.fentetia.core.base.BaseVBActivity
import com.fentetia.xbx.pager.login.LoginByCodeActivity
import app.teacher.HomeRepository
import app.ui.binding.AdActivityBinding as ActivityAdBinding
import io.reactivex.rxjava3.functions.Consumer
import app.util.CountdownTimer
import app.util.clicks
import app.ui.ActivityJumper
import app.ui.ext.throttleEvents as throttleClicks
import app.banner.Banner2 as Banner
import image.ImageLoaderDelegate
import app.prefs.AppLocalStatus

/**
 *  @Description : 广告页
 */
class ADActivity : BaseVBActivity<ActivityAdBinding>() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ADActivity::class.java))
        }
    }

    /**
     * Set by the first navigateNext call so that later triggers (timer, skip, ad tap) return
     * early; nothing resets it, so this screen navigates at most once.
     */
    private var isEnsure = false

    /**
     * Assigned in setupListeners before startCountDown reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countDown: CountdownTimer

    /**
     * Because super is not called, the back key does nothing, so the screen leaves only through
     * navigateNext.
     */
    override fun onBackPressed() { // 禁止返回
    }

    override fun initStatusBar() {
        // Passing the toolbar as the title bar lets ImmersionBar push it below the status bar.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun createBinding(): ActivityAdBinding = ActivityAdBinding.inflate(layoutInflater)

    override fun setupListeners() {
        // The timer must exist before startCountDown subscribes to it, which is why it is created
        // first.
        countDown = CountdownTimer()
        // 开始计时
        startCountDown()

        // 获取广告
        HomeRepository()
            .getSplashAd()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : Consumer<Banner> {
                // Runs for each emitted banner, loading its image and wiring its click.
                override fun accept(banner: Banner) {
                    showAd(banner)
                }
            })
    }

    override fun loadInitialData() {
        // Throttled so that rapid taps on the skip area collapse into one event; isEnsure still
        // guards against a second navigation.
        binding.flSkip.clicks().throttleClicks().to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(object : Consumer<Unit> {
            override fun accept(t: Unit) {
                navigateNext()
            }
        })
    }

    /**
     * Picks the next screen from the stored login state: logged in goes to MainActivity, otherwise
     * LoginByCodeActivity. With finish true, the default every caller uses, this screen then
     * closes.
     */
    private fun navigateNext(finish: Boolean = true) {
        if (isEnsure) {
            return
        }
        isEnsure = true
        if (AppLocalStatus.isLoggedIn()) {
            MainActivity.start(this)
        } else {
            LoginByCodeActivity.start(this)
        }
        if (finish) {
            finish()
        }
    }

    private fun showAd(banner: Banner) {
        val ivAd = binding.ivAD
        ImageLoaderDelegate
            .with(this)
            .load(banner.imageUrl)
            .into(ivAd)
        // The click handler is attached only once a banner arrives, so taps on the image before
        // that do nothing here.
        ivAd.clicks()
            .throttleClicks()
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : Consumer<Unit> {
                override fun accept(t: Unit) {
                    // Finishes this screen as well, so the H5 page opens on top of the next screen;
                    // the flag is set, so the countdown and skip button do nothing afterwards.
                    navigateNext()
                    ActivityJumper.openH5Page(this@ADActivity, banner)
                }
            })
    }

    private fun startCountDown() {
        // If the timer emits 3, 2, 1, 0, then 3, 2 and 1 are written to tvTime and 0 triggers
        // navigation.
        countDown
            .startCountdown(3)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : Consumer<Int> {
                override fun accept(integer: Int) {
                    when(integer) {
                        // Reaching 0 navigates and finishes; any other value is
                        // shown as the remaining time.
                        0 -> navigateNext()
                        else -> binding.tvTime.text = integer.toString()
                    }

                }
            })
    }
}
