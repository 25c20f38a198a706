/*
 * Gson model of a course video that also works as a tree node through children, with client-side
 * selection and play flags.
 */
package app.course

import com.google.gson.annotations.SerializedName

class CourseVideo {
    @field:SerializedName("id")
    var id: String? = null

    @field:SerializedName("name")
    var name: String? = null

    @field:SerializedName("videoUrl")
    var videoUrl: String? = null

    @field:SerializedName("isFree")
    var isFree: Int? = null
    @field:SerializedName("isAudition")
    var isAudition: Int? = null

    @field:SerializedName("teacherId")
    var teacherId: String? = null

    @field:SerializedName("mainTeacherName")
    var mainTeacherName: String? = null

    @field:SerializedName("mainTeacherAvatar")
    var mainTeacherAvatar: String? = null

    @field:SerializedName("playCount")
    var playCount: Int? = null

    @field:SerializedName("type")
    var type: Int? = null

    @field:SerializedName("duration")
    var duration: Long? = null

    @field:SerializedName("coverImageUrl")
    var coverImageUrl: String? = null

    /**
     * These three fields carry no SerializedName, yet Gson still maps them by field name if the
     * JSON has those keys. The no-arg constructor lets their defaults apply otherwise.
     */
    var isSelected: Boolean = false

    var children: List<CourseVideo> = emptyList()

    var isPlayed: Boolean = false

    companion object {
        const val LEVEL_ONE = 1

        const val LEVEL_TWO = 2
    }
}
