/*
 * Holds the signing parameters that Gson reads from the wechatSignInfo key of WechatPayData.
 */
package app.pay

import com.google.gson.annotations.SerializedName

/**
 * Because package is a Kotlin keyword, the JSON key package is stored as packageX, and prepay_id
 * and partnerid map to camelCase names.
 */
data class WechatSignInfo(
        @SerializedName("appId")
    val appId: String?,
        @SerializedName("nonceStr")
    val nonceStr: String?,
        @SerializedName("package")
    val packageX: String?,
        @SerializedName("paySign")
    val paySign: String?,
        @SerializedName("prepay_id")
    val prepayId: String?,
        @SerializedName("signType")
    val signType: String?,
        @SerializedName("timeStamp")
    val timeStamp: String?,
        @SerializedName("partnerid")
    val partnerId: String?
)
