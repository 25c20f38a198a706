/*
 * Gson-mapped consultant record; every field is nullable, so a missing JSON key leaves that value
 * null.
 */
package app.course

import com.google.gson.annotations.SerializedName

data class CourseConsultant(
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("fansCount")
    val fansCount: Int?,
    @SerializedName("id")
    val id: String?,

    @SerializedName("isAttention")
    val isAttention: Int?,
    @SerializedName("username")
    val username: String?
)
