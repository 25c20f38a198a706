package im.login

import io.reactivex.rxjava3.core.Observable as i0_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import com.jakewharton.rxrelay3.ReplayRelay as e_2

class ImStatusStore {

    private val _connectReplay = c_2.create<ConnectState>()
    private val _userReplay = e_2.createWithSize<LoginState>(1)

    /**
     * Public views are typed as i0_2; new states go only through the methods below.
     */
    val connectReplay: i0_2<ConnectState> = _connectReplay
    val userReplay: i0_2<LoginState> = _userReplay

    fun emitConnectStatus(status: ConnectState) {
        _connectReplay.accept(status)
    }

    fun emitUserStatus(status: LoginState) {
        _userReplay.accept(status)
    }
}
