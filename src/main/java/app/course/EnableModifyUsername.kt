/*
 * Gson-mapped result; remainingCount has a Kotlin default of null.
 */
package app.course

import com.google.gson.annotations.SerializedName

data class EnableModifyUsername(
    @SerializedName("enable")
    val enable: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("remainingCount")
    val remainingCount: Int? = null
)
