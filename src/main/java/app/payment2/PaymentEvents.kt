/*
 * Holds a process-wide event bus for the payment flow. Three publish relays carry orders, package
 * images and trade info. Each relay has a publish method and a getter that exposes it as a plain
 * Observable.
 */
package app.payment2

import app.pay.PackageTradeInfo
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay

object PaymentEvents {
    /**
     * Relays neither replay nor terminate. Events published before a subscriber attaches are lost,
     * and subscribers never see completion or errors.
     */
    private val orderPublisher = PublishRelay.create<PayOrder>()
    private val parentPublisher = PublishRelay.create<PackageImage>()
    private val orderInfoPublisher = PublishRelay.create<PackageTradeInfo>()

    fun publishOrder(packageId: String, outTradeNo: String?) {
        orderPublisher.accept(PayOrder(packageId, outTradeNo))
    }

    fun getOrderStream(): Observable<PayOrder> {
        // Typed as Observable so callers receive the narrower type rather than the publisher.
        val publisher: Observable<PayOrder> = orderPublisher
        return publisher
    }

    fun getParentStream(): Observable<PackageImage> {
        val publisher: Observable<PackageImage> = parentPublisher
        return publisher
    }

    fun publishParent(data: PackageImage) {
        parentPublisher.accept(data)
    }

    fun publishOrderInfo(info: PackageTradeInfo) {
        orderInfoPublisher.accept(info)
    }

    fun getOrderInfoStream(): Observable<PackageTradeInfo> {
        val publisher: Observable<PackageTradeInfo> = orderInfoPublisher
        return publisher
    }
}
