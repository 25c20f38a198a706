/*
 * Relay event telling whether a remote user entered or left.
 */
package app.liveroom

class UserEnterEvent(
    val userId : String,
    val isEnterRoom:Boolean
)
