/*
 * Coordinates push setup for the IM session. It registers and unregisters a push channel, switches
 * push behaviour when the app moves to or from the foreground, and uploads an offline push token
 * once IM login is confirmed. Each call starts its own subscription and keeps no disposable.
 */
package im.push

import app.push3.PushChannelSelector
import app.push4.BrandPushManager
import app.ui.ext.io as ioScheduler
import com.tencent.mars.xlog.Log
import im.IMDelegate
import im.login.LoginState as IMSdkStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

object ImSessionManager {
    var pushActivity: Class<*>? = null

    private val sessionManager = PushChannelSelector()
    private val statusManager = BrandPushManager()

    fun setAppForeground(isAppForeground: Boolean) {
        if (isAppForeground) {
            statusManager.setForegroundPush().subscribe()
        } else {
            statusManager.observeUnreadBadge().subscribe()
        }
    }

    fun startSession() {
        sessionManager.register()
    }

    fun loginWithToken(token: String) {
        // After a one-second delay, login statuses are read until SUCCESS arrives. Only that
        // status passes the filter, and it triggers the token upload with the channel's version
        // code.
        Observable.timer(1, TimeUnit.SECONDS)
            .doOnNext { Log.d("Rowan", "准备检查 IM 登录的状态...") }
            .flatMap { IMDelegate.getIMStatus().getLoginStatus() }
            .takeUntil(Predicate<IMSdkStatus> {
                it == IMSdkStatus.SUCCESS
            })
            .filter {
                it == IMSdkStatus.SUCCESS
            }
            .subscribeOn(ioScheduler)
            .flatMap {
                statusManager.setOfflinePushToken(sessionManager.getVersionCode(), token)
            }
            .subscribe()
    }

    fun stopSession() {
        sessionManager.unregister()
    }
}
