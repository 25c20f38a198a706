package app.course

import com.google.gson.annotations.SerializedName as c_2

/**
 * The last three fields carry no serialised name and hold local state only.
 */
class CourseVideo {
    @field:c_2("id")
    var id: String? = null

    @field:c_2("name")
    var name: String? = null

    @field:c_2("videoUrl")
    var videoUrl: String? = null

    @field:c_2("isFree")
    var isFree: Int? = null
    @field:c_2("isAudition")
    var isAudition: Int? = null

    @field:c_2("teacherId")
    var teacherId: String? = null

    @field:c_2("mainTeacherName")
    var mainTeacherName: String? = null

    @field:c_2("mainTeacherAvatar")
    var mainTeacherAvatar: String? = null

    @field:c_2("playCount")
    var playCount: Int? = null

    @field:c_2("type")
    var type: Int? = null

    @field:c_2("duration")
    var duration: Long? = null

    @field:c_2("coverImageUrl")
    var coverImageUrl: String? = null

    var isSelected: Boolean = false

    /**
     * Defaults to empty rather than null, so iteration needs no null check.
     */
    var children: List<CourseVideo> = emptyList()

    var isPlayed: Boolean = false

    /**
     * LEVEL values are plain Ints; the shown code assigns them to no field.
     */
    companion object {
        const val LEVEL_ONE = 1

        const val LEVEL_TWO = 2
    }
}
