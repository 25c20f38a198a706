/*
 * Represents an order that Gson deserializes and that can move between components through Java
 * serialization. Most properties have private setters, so outside code can only read them while
 * Gson fills them reflectively. Only goodsId, orderId and outTradeNo stay publicly writable, and
 * they are also the only fields the three-argument constructor sets.
 */
package app.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Order : Serializable {

    @SerializedName("courseWorth")
    var courseWorth: Long? = null
        private set

    /**
     * createTime comes in as a String under the key createAt, unlike the numeric Long time fields
     * such as payTime and endTime.
     */
    @SerializedName("createAt")
    var createTime: String? = null
        private set

    @SerializedName("teacherId")
    var teacherId: String? = null
        private set

    @SerializedName("endAvailableTime")
    var endAvailableTime: Long? = null
        private set

    @SerializedName("endTime")
    var endTime: Long? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("packagePrice")
    var packagePrice: Long? = null
        private set

    @SerializedName("shouldTotalFee")
    var shouldTotalFee: Long? = null
        private set

    @SerializedName("payStatus")
    var payStatus: Int? = null
        private set

    @SerializedName("payTime")
    var payTime: Long? = null
        private set

    @SerializedName("sendStatus")
    var sendStatus: Int? = null
        private set

    @SerializedName("serviceCycle")
    var serviceCycle: Int? = null
        private set

    @SerializedName("toNormalUserId")
    var toNormalUserId: String? = null
        private set

    @SerializedName("unbanStatus")
    var unbanStatus: Int? = null
        private set

    @SerializedName("remainingSeconds")
    var remainingSeconds: Int? = null
        private set

    /**
     * This field is publicly writable, unlike most fields here, so callers can fill it in after
     * construction.
     */
    @SerializedName("goodsId")
    var goodsId: String? = null

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("outTradeNo")
    var outTradeNo: String? = null

    @SerializedName("packageId")
    var packageId: String? = null
        private set

    @SerializedName("dataType")
    var dataType: Int? = null
        private set

    @SerializedName("commented")
    var commented: Int? = null
        private set

    /**
     * Gson uses this no-argument constructor, which leaves every field null until the matching
     * keys in the JSON are applied.
     */
    constructor()

    /**
     * Builds an order that carries only its goods, order and trade identifiers. All other fields
     * stay null, including packageId and the status fields.
     */
    constructor(goodsId: String?, orderId: String?, outTradeNo: String?) {
        this.goodsId = goodsId
        this.orderId = orderId
        this.outTradeNo = outTradeNo
    }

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
