/*
 * Gson model of one course's detail response. Every field is nullable with a null default, so keys
 * missing from the JSON stay null. The @field: target puts SerializedName on the backing field,
 * which is where Gson reads it.
 */
package app.course

import com.google.gson.annotations.SerializedName

class CourseDetail {
    @field:SerializedName("coverImageUrl")
    var coverImageUrl: String? = null

    @field:SerializedName("createBy")
    var createBy: String? = null

    @field:SerializedName("duration")
    var duration: Long? = null

    @field:SerializedName("id")
    var id: String? = null

    @field:SerializedName("intro")
    var intro: String? = null

    @field:SerializedName("price")
    var price: Long? = null

    @field:SerializedName("mainTeacherId")
    var mainTeacherId: String? = null

    @field:SerializedName("mainTeacherName")
    var mainTeacherName: String? = null

    @field:SerializedName("mainTeacherAvatar")
    var mainTeacherAvatar: String? = null

    @field:SerializedName("name")
    var name: String? = null

    @field:SerializedName("patchImageUrl")
    var patchImageUrl: String? = null

    @field:SerializedName("subjectId")
    var subjectId: Int? = null

    @field:SerializedName("courseWay")
    var courseWay: Int? = null

    @field:SerializedName("courseType")
    var courseType: Int? = null

    /** 排课开始时间 */
    @field:SerializedName("courseStartTime")
    var courseStartTime: String? = null

    @field:SerializedName("currentVideo")
    var currentVideo: CourseVideo? = null

    @field:SerializedName("video")
    var video: CourseVideo? = null
    /**
     * Kept as the raw integer from the JSON; nothing here turns it into a Boolean.
     */
    @field:SerializedName("isCollection")
    var isCollection: Int? = null

    /**
     * The values group by prefix: the WAY and TYPE pairs use 0 and 1, and the STATE pair uses 1
     * and 2, so 0 matches no STATE constant.
     */
    companion object {
        const val FIRST_WAY = 0
        const val SECOND_WAY = 1
        const val FIRST_TYPE = 0
        const val SECOND_TYPE = 1
        const val FIRST_STATE = 1
        const val SECOND_STATE = 2
    }
}
