package im

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.im.IMUserInfo
import app.ui.ext.appContext
import app.ui.ext.ui
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import im.conversation.ConversationObserver
import im.login.ConnectState
import im.login.ImManager
import im.login.LoginState
import io.reactivex.rxjava3.core.Observable

/**
 * The screens' entry to the IM layer: joins ImManager's session with its status store. The SDK is
 * set up on first use.
 */
object IMDelegate {
    private var user: IMUserInfo? = null
    private val sdk by lazy { ImManager.initSdk(appContext) }

    object IMStatus {
        fun getLoginStatus(): Observable<LoginState> = ImManager.statusStore.userReplay
        fun getConnectStatus(): Observable<ConnectState> = ImManager.statusStore.connectReplay
    }

    object ConversationService {
        fun getUnreadCount(): Observable<Long> = ImManager.sessionStore.observeUnreadCount()
    }

    fun getIMStatus(): IMStatus = IMStatus

    fun getConversationService(): ConversationService = ConversationService

    fun getConversationManager(): ConversationObserver = ImManager.sessionStore

    /** Ends the IM session of the previous user (called on login and logout). */
    fun reset() {
        sdk
        ImManager.logout()
    }

    /** The profile pushed to IM once the next login succeeds. */
    fun setUser(info: IMUserInfo) {
        user = info
    }

    fun relogin() = login()

    /**
     * Logs in to IM if needed and runs block on the main thread once the login has succeeded,
     * unless the owner (the calling screen) is destroyed first.
     */
    fun whenReady(owner: LifecycleOwner, block: () -> Unit) {
        ImManager.statusStore.userReplay
            .filter { it == LoginState.SUCCESS }
            .take(1)
            .observeOn(ui)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
            .subscribe { block() }
        login()
    }

    private fun login() {
        sdk
        ImManager.login { user?.let { ImManager.updateSelfInfo(it) } }
    }
}
