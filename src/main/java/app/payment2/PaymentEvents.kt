package app.payment2

import app.pay.PackageTradeInfo
import fk.i0_2
import sd.c_2

/**
 * Process-wide singleton: every PaymentManager publishes into the same three streams, so
 * subscribers see events from all of them.
 */
object PaymentEvents {
    private val orderPublisher = c_2.L8<PayOrder>()
    private val parentPublisher = c_2.L8<PackageImage>()
    private val orderInfoPublisher = c_2.L8<PackageTradeInfo>()

    fun publishOrder(packageId: String, outTradeNo: String?) {
        orderPublisher.j(PayOrder(packageId, outTradeNo))
    }

    fun getOrderStream(): i0_2<PayOrder> {
        // Typed as i0_2 so callers receive the narrower type rather than the publisher.
        val publisher: i0_2<PayOrder> = orderPublisher
        return publisher
    }

    fun getParentStream(): i0_2<PackageImage> {
        val publisher: i0_2<PackageImage> = parentPublisher
        return publisher
    }

    fun publishParent(data: PackageImage) {
        parentPublisher.j(data)
    }

    fun publishOrderInfo(info: PackageTradeInfo) {
        orderInfoPublisher.j(info)
    }

    fun getOrderInfoStream(): i0_2<PackageTradeInfo> {
        val publisher: i0_2<PackageTradeInfo> = orderInfoPublisher
        return publisher
    }
}
