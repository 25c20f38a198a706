/*
 * Serves as the launch screen: it waits for privacy consent, then routes the launch. A non-empty
 * "ext" string is parsed as a push message and handed to MainActivity or the dispatcher. Without
 * one, the guide opens while it has not been shown yet, and the ad screen opens after that.
 * Declining consent finishes without routing.
 */
package com.fentetia.xbx.pager.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.fentetia.core.data.bean.push.PushMsg
import app.push2.PushDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.home.PrivacyDialog
import io.reactivex.Observable
import app.prefs.AppLocalStatus
import im.push.PushHelper
import app.util.ActivityStack

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
        * Show privacy dialog
        */
        if (!AppLocalStatus.isShowPrivacy()) {
            PrivacyDialog(this)
                .withPositive {
                    // Consent is stored before routing, so later launches skip the dialog.
                    AppLocalStatus.setShowPrivacy(true)
                    routeLaunchIntent()
                }
                .withNegative { finish() }
                .show()
        } else {
            routeLaunchIntent()
        }
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Ignores the requested animations and always passes 0 for both.
        super.overridePendingTransition(0, 0)
    }

    /****** private methods */

    private fun handlePushJson(json: String) {
        fun post(it: PushMsg<*>?) {
            // With no MainActivity on the stack, it is started with the message, which also clears
            // the stack. Otherwise the message is dispatched directly. The splash finishes in both
            // cases.
            if (!ActivityStack.hasActivity(MainActivity::class.java)) {
                MainActivity.start(this, it)
            } else {
                PushDispatcher.post(it!!)
            }
            finish()
        }

        // Parsing runs on the io scheduler and the result returns on the main thread. On an error,
        // MainActivity starts without a message and the splash finishes.
        Observable.fromCallable { PushDispatcher.parseMessage(json) }
            .filter { it != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                MainActivity.start(this)
                finish()
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { post(it) }
    }

    private fun routeLaunchIntent() {
        // Runs for every launch, before the branch below is chosen.
        PushHelper.handlePushIntent(intent)
        var performFinish = false
        val pushJson = intent.getStringExtra("ext")

        if (!pushJson.isNullOrEmpty()) {
            // The push path finishes the splash itself once parsing completes, so performFinish
            // stays false.
            handlePushJson(pushJson)
        } else if (!AppLocalStatus.isShowGuide()) {
            GuideActivity.start(this)
            performFinish = true
        } else {
            ADActivity.start(this)
            performFinish = true
        }

        if (performFinish) {
            finish()
        }
    }
}
