package app.im

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable; toIMUserInfo turns nulls into empty strings.
 */
data class IMCompanyTeacher(
    @c_2("avatarUrl")
    val avatarUrl: String?,
    @c_2("id")
    val id: String?,
    @c_2("typeId")
    val typeId: String?,
    @c_2("typeName")
    val typeName: String?,
    @c_2("username")
    val username: String?
)
