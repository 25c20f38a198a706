package app.live

import com.fentetia.live.data.bean.Replay
import java.io.Serializable

/**
 * Serializable so it can travel in Intent or Bundle extras; nested Replay items must also be
 * Serializable.
 */
data class LiveRoom(
    @nb.c_2("id")
    val id: String? = null,
    @nb.c_2("type")
    val type: Int? = null,
    @nb.c_2("name")
    val name: String? = null,
    @nb.c_2("intro")
    val intro: String? = null,
    @nb.c_2("playStatus")
    val playStatus: Int = STATUS_UPCOMING,
    @nb.c_2("teacherId")
    val teacherId: String? = null,
    @nb.c_2("teacherName")
    val teacherName: String? = null,
    @nb.c_2("livePlaybackList")
    val livePlaybackList: List<Replay>? = null,
    @nb.c_2("teacherAvatarUrl")
    val teacherAvatar: String? = null,
    @nb.c_2("liveRoomId")
    val liveRoomId: Int? = null,
    @nb.c_2("groupId")
    val groupId: String? = null,
    @nb.c_2("coverImageUrl")
    val coverImageUrl: String? = null,
): Serializable {
    /**
     * playStatus values: 1 upcoming, 2 live, 3 ended.
     */
    companion object {
        const val STATUS_UPCOMING = 1
        const val STATUS_LIVE = 2
        const val STATUS_ENDED = 3
    }
}
