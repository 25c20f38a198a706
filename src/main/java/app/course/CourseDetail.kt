package app.course

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable; callers must handle absent values from the server.
 */
class CourseDetail {
    @field:c_2("coverImageUrl")
    var coverImageUrl: String? = null

    @field:c_2("createBy")
    var createBy: String? = null

    @field:c_2("duration")
    var duration: Long? = null

    @field:c_2("id")
    var id: String? = null

    @field:c_2("intro")
    var intro: String? = null

    @field:c_2("price")
    var price: Long? = null

    @field:c_2("mainTeacherId")
    var mainTeacherId: String? = null

    @field:c_2("mainTeacherName")
    var mainTeacherName: String? = null

    @field:c_2("mainTeacherAvatar")
    var mainTeacherAvatar: String? = null

    @field:c_2("name")
    var name: String? = null

    @field:c_2("patchImageUrl")
    var patchImageUrl: String? = null

    @field:c_2("subjectId")
    var subjectId: Int? = null

    @field:c_2("courseWay")
    var courseWay: Int? = null

    @field:c_2("courseType")
    var courseType: Int? = null

    /** 排课开始时间 */
    @field:c_2("courseStartTime")
    var courseStartTime: String? = null

    /**
     * currentVideo and video are separate fields and may differ or both be null.
     */
    @field:c_2("currentVideo")
    var currentVideo: CourseVideo? = null

    @field:c_2("video")
    var video: CourseVideo? = null
    /**
     * Kept as Int from the server, not Boolean.
     */
    @field:c_2("isCollection")
    var isCollection: Int? = null

    /**
     * WAY values pair with courseWay, TYPE with courseType; FIRST_STATE starts at 1, unlike the
     * others at 0.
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
