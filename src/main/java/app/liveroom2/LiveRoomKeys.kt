/*
 * Declares one shared string constant, LIVE_ROOM, inside a singleton object.
 */
package app.liveroom2

object LiveRoomKeys{

    const val LIVE_ROOM = "LiveRoom"
}
