/*
 * Process-wide wrapper around the Tencent IM SDK that turns its callbacks into states on
 * statusStore. initSdk registers a listener that pushes each connection change as a ConnectState.
 * login is guarded by loggedIn and emits LOGGING, then SUCCESS or FAILURE. Success fetches the
 * unread count, runs the caller's block and calls CallManager.login. Signature expiry, or login
 * error 6017, fetches a new signature, stores it in TxUserSign and calls login again.
 */
package im.login

import android.content.Context
import app.auth.LocalUserInfo
import app.call.CallManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.mars.xlog.Log
import im.conversation.ConversationObserver
import app.ui.ext.ui as uiScheduler
import app.im.IMUserInfo
import app.im.toIMUserInfo as toV2TIMUserFullInfo
import java.util.concurrent.atomic.AtomicBoolean
import app.network2.ApiObserver
import app.user.repository.UserRepository
import usersign.TxUserSign

object ImManager {

    /**
     * Used only by observeTokenUpdates; the error path in LoginCallback builds its own
     * UserRepository.
     */
    private val tokenRepository = UserRepository()
    val statusStore = ImStatusStore()
    val sessionStore = ConversationObserver()

    /**
     * Set true before the SDK login request, so repeated login calls return early until a login
     * error, a signature expiry or a successful logout clears it.
     */
    var loggedIn = AtomicBoolean(false)
        private set
    /**
     * Holds the last value given to updateSelfInfo, or null before any call; it is stored before
     * the SDK request, so it stays even when that update fails.
     */
    private var userInfo: IMUserInfo? = null

    /**
     * Fetches a fresh user signature; TokenRefresh stores it and calls login.
     */
    fun observeTokenUpdates() {
        tokenRepository.getTxUserSign().subscribe(TokenRefresh())
    }

    fun initSdk(context: Context) {
        val config = V2TIMSDKConfig()
        config.logLevel = 3
        V2TIMManager.getInstance().initSDK(
            context,
            1400515462,
            config,
            InitListener()
        )
    }

    fun login(block: (() -> Unit)? = null) {
        val userId = LocalUserInfo.userId
        // Both values are read before the guard and passed to the SDK unchecked.
        val userSign = TxUserSign.getUserSign()
        if (loggedIn.get()) {
            return
        }
        Log.w("XBX-IM", "IM 登录时，userId: $userId")
        loggedIn.set(true)
        // userReplay replays its latest state, so subscribers that arrive after this call still
        // see LOGGING until a result replaces it.
        statusStore.emitUserStatus(LoginState.LOGGING)
        // The block travels inside LoginCallback and runs only on success; the error-6017 retry
        // passes it on again.
        V2TIMManager.getInstance().login(userId, userSign, LoginCallback(block))
    }

    fun logout() {
        V2TIMManager.getInstance().logout(LogoutCallback())
    }

    fun getUserInfo() = userInfo

    fun updateSelfInfo(userInfo: IMUserInfo) {
        this.userInfo = userInfo
        val info = userInfo.toV2TIMUserFullInfo()
        V2TIMManager.getInstance().setSelfInfo(info, SelfInfoCallback())
    }

    private fun clearCaches() {
        // Its only step is CallManager.login, run after each successful IM login.
        CallManager.login()
    }

    class InitListener : V2TIMSDKListener() {

        override fun onConnectFailed(code: Int, error: String?) {
            Log.i("XBX-IM", "IM Init onConnectFailed --> code:$code , error:$error")
            // Connection states go through a PublishRelay, so a subscriber receives only states
            // emitted after it subscribes.
            statusStore.emitConnectStatus(ConnectState.FAILURE)
        }

        override fun onConnectSuccess() {
            Log.i("XBX-IM", "IM Init onConnectSuccess")
            statusStore.emitConnectStatus(ConnectState.SUCCESS)
        }

        override fun onConnecting() {
            Log.i("XBX-IM", "IM Init onConnecting")
            statusStore.emitConnectStatus(ConnectState.CONNECTING)
        }

        override fun onKickedOffline() {
            Log.i("XBX-IM", "IM Init onKickedOffline")
            statusStore.emitConnectStatus(ConnectState.KICKED_OFFLINE)
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            Log.i("XBX-IM", "IM Init -> onSelfInfoUpdated")
        }

        override fun onUserSigExpired() {
            Log.i("XBX-IM", "IM Init onUserSigExpired")
            statusStore.emitConnectStatus(ConnectState.USER_SIGNATURE_EXPIRED)
            // Requests a new signature; TokenRefresh stores it and calls login again.
            loggedIn.set(false)
            observeTokenUpdates()
        }
    }

    class LoginCallback(private val block: (() -> Unit)?) : V2TIMCallback {

        override fun onSuccess() {
            Log.i("XBX-IM", "IM 登录用户成功")
            statusStore.emitUserStatus(LoginState.SUCCESS)
            sessionStore.fetchUnreadCount()
            // The flag is already true from login; success keeps it so.
            loggedIn.set(true)
            block?.invoke()
            clearCaches()
        }

        override fun onError(code: Int, desc: String?) {
            Log.i("XBX-IM", "IM 登录 用户失败, code:$code, msg:$desc")
            // Cleared first so the retry below gets past login's early return.
            loggedIn.set(false)
            statusStore.emitUserStatus(LoginState.FAILURE)
            if (code == 6017) { // 重新获取 userSign 后再次登录
                // The retried login runs on the UI scheduler via observeOn, unlike the
                // TokenRefresh path.
                UserRepository().getTxUserSign()
                    .observeOn(uiScheduler)
                    .subscribe(object : ApiObserver<String>() {
                        override fun onNext(t: String) {
                            TxUserSign.setUserSign(t)
                            login(block)
                        }
                    })
            }
        }
    }

    class LogoutCallback : V2TIMCallback {
        override fun onSuccess() {
            Log.d("XBX-IM", "IM 登出成功")
            // Only a successful logout clears the flag; after onError it stays set, so login keeps
            // returning early.
            loggedIn.set(false)
        }

        override fun onError(code: Int, desc: String?) {
            Log.e("XBX-IM", "IM 登出失败，code:$code, msg :$desc")
        }
    }

    class SelfInfoCallback : V2TIMCallback {
        override fun onSuccess() {
            Log.d("XBX-IM", "更新 IM 用户信息 success")
        }

        override fun onError(code: Int, desc: String?) {
            Log.d("XBX-IM", "更新 IM 用户信息 failure -> code:$code, msg:$desc")
        }
    }

    class TokenRefresh : ApiObserver<String>() {
        override fun onNext(userSign: String) {
            TxUserSign.setUserSign(userSign)
            // Called without a block, so nothing extra runs after this re-login succeeds.
            login()
        }
    }
}
