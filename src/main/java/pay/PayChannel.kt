package pay

/**
 * A payment channel starts a payment with typed data and reports availability.
 */
interface PayChannel<PayData : Any> {

    /**
     * 发起支付
     */
    fun pay(data: PayData, callback: PayCallback)

    /**
     * 是否可用
     */
    fun isAvailable(): Boolean

}
