package app.payment2

import app.pay.PackageTradeInfo
import io.reactivex.rxjava3.core.Observable as i0_2
import com.jakewharton.rxrelay3.PublishRelay as c_2

/**
 * Process-wide singleton: every PaymentManager publishes into the same three streams, so
 * subscribers see events from all of them.
 */
object PaymentEvents {
    private val orderPublisher = c_2.create<PayOrder>()
    private val parentPublisher = c_2.create<PackageImage>()
    private val orderInfoPublisher = c_2.create<PackageTradeInfo>()

    fun publishOrder(packageId: String, outTradeNo: String?) {
        orderPublisher.accept(PayOrder(packageId, outTradeNo))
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
        parentPublisher.accept(data)
    }

    fun publishOrderInfo(info: PackageTradeInfo) {
        orderInfoPublisher.accept(info)
    }

    fun getOrderInfoStream(): i0_2<PackageTradeInfo> {
        val publisher: i0_2<PackageTradeInfo> = orderInfoPublisher
        return publisher
    }
}
