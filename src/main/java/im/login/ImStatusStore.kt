package im.login

import fk.i0_2
import sd.c_2
import sd.e_2

class ImStatusStore {

    private val _connectReplay = c_2.L8<ConnectState>()
    private val _userReplay = e_2.M8<LoginState>()

    /**
     * Public views are typed as i0_2; new states go only through the methods below.
     */
    val connectReplay: i0_2<ConnectState> = _connectReplay
    val userReplay: i0_2<LoginState> = _userReplay

    fun emitConnectStatus(status: ConnectState) {
        _connectReplay.j(status)
    }

    fun emitUserStatus(status: LoginState) {
        _userReplay.j(status)
    }
}
