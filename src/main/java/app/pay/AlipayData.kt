/*
 * Holds an Alipay payment response that Gson fills by matching each SerializedName key.
 */
package app.pay

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys absent from the JSON stay null.
 */
data class AlipayData(
    @SerializedName("body")
    val body: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("outTradeNo")
    val outTradeNo: String?,
    @SerializedName("qrCode")
    val qrCode: String?,
    @SerializedName("realTotalFee")
    val realTotalFee: Int?,
    @SerializedName("payStatus")
    val payStatus: Int?
)
