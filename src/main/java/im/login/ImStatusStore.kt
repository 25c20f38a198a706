package im.login

import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.ReplayRelay

class ImStatusStore {

    private val _connectReplay = PublishRelay.create<ConnectState>()
    private val _userReplay = ReplayRelay.createWithSize<LoginState>(1)

    /**
     * Public views are typed as Observable; new states go only through the methods below.
     */
    val connectReplay: Observable<ConnectState> = _connectReplay
    val userReplay: Observable<LoginState> = _userReplay

    fun emitConnectStatus(status: ConnectState) {
        _connectReplay.accept(status)
    }

    fun emitUserStatus(status: LoginState) {
        _userReplay.accept(status)
    }
}
