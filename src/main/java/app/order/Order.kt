package app.order

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Serializable so an order can be passed between screens; most fields can only be set by
 * deserialization.
 */
class Order : Serializable {

    @c_2("courseWorth")
    var courseWorth: Long? = null
        private set

    /**
     * Unlike the other timestamps, which are Long, createAt arrives here as a String.
     */
    @c_2("createAt")
    var createTime: String? = null
        private set

    @c_2("teacherId")
    var teacherId: String? = null
        private set

    @c_2("endAvailableTime")
    var endAvailableTime: Long? = null
        private set

    @c_2("endTime")
    var endTime: Long? = null
        private set

    @c_2("name")
    var name: String? = null
        private set

    @c_2("packagePrice")
    var packagePrice: Long? = null
        private set

    @c_2("shouldTotalFee")
    var shouldTotalFee: Long? = null
        private set

    @c_2("payStatus")
    var payStatus: Int? = null
        private set

    @c_2("payTime")
    var payTime: Long? = null
        private set

    @c_2("sendStatus")
    var sendStatus: Int? = null
        private set

    @c_2("serviceCycle")
    var serviceCycle: Int? = null
        private set

    @c_2("toNormalUserId")
    var toNormalUserId: String? = null
        private set

    @c_2("unbanStatus")
    var unbanStatus: Int? = null
        private set

    @c_2("remainingSeconds")
    var remainingSeconds: Int? = null
        private set

    /**
     * goodsId, orderId and outTradeNo stay publicly settable so a minimal order can be built or
     * filled in from a payment result.
     */
    @c_2("goodsId")
    var goodsId: String? = null

    @c_2("orderId")
    var orderId: String? = null

    @c_2("outTradeNo")
    var outTradeNo: String? = null

    @c_2("packageId")
    var packageId: String? = null
        private set

    @c_2("dataType")
    var dataType: Int? = null
        private set

    @c_2("commented")
    var commented: Int? = null
        private set

    constructor()

    /**
     * Builds an order holding only these identifiers; every other field stays null.
     */
    constructor(goodsId: String?, orderId: String?, outTradeNo: String?) {
        this.goodsId = goodsId
        this.orderId = orderId
        this.outTradeNo = outTradeNo
    }

    /**
     * Shared codes for status and type fields; callers must match them to the server's values.
     */
    companion object {
        const val CODE_OK = 100
        const val TYPE_NONE = 0
        const val TYPE_ONE = 1
        const val STATUS_INVALID = -2
        const val STATE_NONE = 0
        const val STATE_ONE = 1
        const val STATE_TWO = 2
    }
}
