/*
 * Describes a live room as Gson reads it from JSON, each property bound to its key by
 * SerializedName; teacherAvatar reads the key teacherAvatarUrl. Every field but playStatus is
 * nullable and defaults to null.
 */
package app.live

import com.fentetia.live.data.bean.Replay
import java.io.Serializable

/**
 * Java serialization of a room also serializes each Replay in livePlaybackList, so Replay must be
 * Serializable whenever that list is set.
 */
data class LiveRoom(
    @com.google.gson.annotations.SerializedName("id")
    val id: String? = null,
    @com.google.gson.annotations.SerializedName("type")
    val type: Int? = null,
    @com.google.gson.annotations.SerializedName("name")
    val name: String? = null,
    @com.google.gson.annotations.SerializedName("intro")
    val intro: String? = null,
    @com.google.gson.annotations.SerializedName("playStatus")
    val playStatus: Int = STATUS_UPCOMING,
    @com.google.gson.annotations.SerializedName("teacherId")
    val teacherId: String? = null,
    @com.google.gson.annotations.SerializedName("teacherName")
    val teacherName: String? = null,
    @com.google.gson.annotations.SerializedName("livePlaybackList")
    val livePlaybackList: List<Replay>? = null,
    @com.google.gson.annotations.SerializedName("teacherAvatarUrl")
    val teacherAvatar: String? = null,
    @com.google.gson.annotations.SerializedName("liveRoomId")
    val liveRoomId: Int? = null,
    @com.google.gson.annotations.SerializedName("groupId")
    val groupId: String? = null,
    @com.google.gson.annotations.SerializedName("coverImageUrl")
    val coverImageUrl: String? = null,
): Serializable {
    /**
     * Codes for playStatus, which defaults to upcoming; the field is a plain Int, so other numbers
     * pass through unchecked.
     */
    companion object {
        const val STATUS_UPCOMING = 1
        const val STATUS_LIVE = 2
        const val STATUS_ENDED = 3
    }
}
