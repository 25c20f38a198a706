package app.model

import com.google.gson.annotations.SerializedName

/*
    "informTypeId": "",
    "imgUrls": "",
    "reason": "",
    "userId": "",
    "userType": 0
 */
data class Report(
    @SerializedName("imgUrls") val imgUrls: String,
    @SerializedName("informTypeId") val informTypeId: Int,
    @SerializedName("reason") val reason: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("userType") val userType: Int

)
