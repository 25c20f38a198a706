/*
 * Gson-mapped payment order result: an order number plus an integer status, with companion
 * constants naming the three status codes.
 */
package app.order

import com.google.gson.annotations.SerializedName

/**
 * @Description 支付订单信息
 */
class OrderStatus(
    @SerializedName("outTradeNo")
    val outTradeNo: String?,
    //> 支付状态（-1：失败；0：待支付；1：成功）
    @SerializedName("payStatus")
    val payStatus: Int
) {
    companion object {
        const val SUCCESS = 1
        const val PENDING = 0
        const val FAILED = -1
    }
}
