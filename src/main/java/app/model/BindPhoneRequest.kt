/*
 * Bundles a user id with the mobile number, password and SMS code that Gson sends as JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

class BindPhoneRequest(
        @field:SerializedName("mobile") val mobile: String,
        @field:SerializedName("password") val password: String,
        @field:SerializedName("smsCode") val smsCode: String,
        @field:SerializedName("userId") val userId: String
)
