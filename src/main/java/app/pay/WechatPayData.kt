/*
 * Holds a WeChat payment response that Gson fills by SerializedName key, with the signing fields
 * nested in a WechatSignInfo object.
 */
package app.pay

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so absent keys, including wechatSignInfo, stay null.
 */
data class WechatPayData(
        @SerializedName("codeUrl")
    val codeUrl: String?,
        @SerializedName("h5Url")
    val h5Url: String?,
        @SerializedName("id")
    val id: String?,
        @SerializedName("outTradeNo")
    val outTradeNo: String?,
        @SerializedName("realTotalFee")
    val realTotalFee: Int?,
        @SerializedName("wechatSignInfo")
    val wechatSignInfo: WechatSignInfo?,
        @SerializedName("payStatus")
    val payStatus: Int?
)
