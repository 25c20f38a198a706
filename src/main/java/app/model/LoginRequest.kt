/*
 * Carries a mobile number and password, which Gson serializes under those keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

class LoginRequest(
        @field:SerializedName("mobile") val mobile: String,
        @field:SerializedName("password") val password: String
)
