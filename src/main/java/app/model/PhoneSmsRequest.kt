/*
 * Carries mobile, password and SMS code, which Gson serializes under matching JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PhoneSmsRequest(
        @field:SerializedName("mobile") val mobile: String,
        @field:SerializedName("password") val password: String,
        @field:SerializedName("smsCode") val smsCode: String
)
