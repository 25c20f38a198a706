package payment

import app.pay.PackageTradeInfo
import app.payment2.PackageImage
import app.payment2.PayOrder
import app.payment2.PaymentEvents
import io.reactivex.rxjava3.core.Observable

/**
 * One answer of Alipay's PayTask.payV2 (its map holds resultStatus, result and memo); the companion
 * gives the app-wide payment streams that PaymentManager and ParentPayApi publish into.
 */
class PayResult(raw: Map<String, String>?) {
    /**
     * Empty rather than null when raw is null or lacks the key; result and memo stay null in that
     * case.
     */
    val resultStatus: String = raw?.get("resultStatus").orEmpty()
    val result: String? = raw?.get("result")
    val memo: String? = raw?.get("memo")

    /**
     * Each value sits in braces, so a null memo or result prints as {null}.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"

    companion object {
        /** A payment went through (package id and trade number). */
        fun observePayResult(): Observable<PayOrder> = PaymentEvents.getOrderStream()

        /**
         * The same stream as observePayResult.
         */
        fun orderPayObservable(): Observable<PayOrder> = PaymentEvents.getOrderStream()

        /** An order was placed for a package, before it is paid. */
        fun refreshOrderInfo(): Observable<PackageTradeInfo> = PaymentEvents.getOrderInfoStream()

        /** A child asked a parent to pay: the package id and the pay image (Base64). */
        fun observable(): Observable<PackageImage> = PaymentEvents.getParentStream()
    }
}
