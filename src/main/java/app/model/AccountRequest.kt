/*
 * Carries mobile, password and username, which Gson writes to JSON under matching keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

class AccountRequest(
        @field:SerializedName("mobile") val mobile: String,
        @field:SerializedName("password") val password: String,
        @field:SerializedName("username") val username: String
)
