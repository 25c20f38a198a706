/*
 * Models a call as idle, connected with a callIn flag, or ended.
 */
package app.call

sealed class CallState {
    object IdleState : CallState()
    class ConnectedState(val callIn: Boolean) : CallState()
    object EndedState : CallState()
}
