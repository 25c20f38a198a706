/*
 * Relay event telling whether a remote user's video became available.
 */
package app.liveroom

class UserVideoEvent(
    val userId : String,
    val isVideoAvailable:Boolean
)
