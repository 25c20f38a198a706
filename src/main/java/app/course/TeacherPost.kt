/*
 * Holds one teacher post as Gson reads it from JSON. Fields marked @SerializedName take their JSON
 * key from the annotation; their private setters stop other Kotlin code from reassigning them, but
 * Gson still fills them. The unannotated fields use their property names as keys and stay
 * writable.
 */
package app.course

import com.google.gson.annotations.SerializedName

class TeacherPost {

    companion object {
        const val TBD = 1
        const val TYPE_B = 2
    }
    var name: String? = null

    var title: String? = null

    var coverUrl: String? = null

    var grade: String? = null

    var location: String? = null

    @SerializedName("content")
    var content: String? = null
        private set

    @SerializedName("id")
    var postId: String? = null
        private set

    @SerializedName("images")
    var images: List<String>? = null
        private set

    @SerializedName("isLike")
    var isLike: Int? = null
        private set

    @SerializedName("publishTime")
    var publishTime: Long? = null
        private set

    @SerializedName("starNum")
    var starNum: Int? = null
        private set

    @SerializedName("studyMajor")
    var studyMajor: String? = null
        private set

    @SerializedName("teacherId")
    var teacherId: String? = null
        private set
}
