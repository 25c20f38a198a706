/*
 * Carries a child user id, password and SMS code as Gson-serialized JSON fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ChildSmsRequest(
        @field:SerializedName("childUserId") val childUserId: String,
        @field:SerializedName("password") val password: String,
        @field:SerializedName("smsCode") val smsCode: String
)
