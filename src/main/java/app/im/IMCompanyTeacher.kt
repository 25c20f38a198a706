/*
 * Gson model of a teacher record. Every field is nullable, so any key may be absent from the JSON.
 */
package app.im

import com.google.gson.annotations.SerializedName

data class IMCompanyTeacher(
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("typeId")
    val typeId: String?,
    @SerializedName("typeName")
    val typeName: String?,
    @SerializedName("username")
    val username: String?
)
