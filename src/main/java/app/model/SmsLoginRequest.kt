/*
 * Pairs a mobile number with an SMS code for Gson serialization.
 */
package app.model

import com.google.gson.annotations.SerializedName

class SmsLoginRequest(
        @field:SerializedName("mobile") val mobile: String,
        @field:SerializedName("smsCode") val smsCode: String
)
