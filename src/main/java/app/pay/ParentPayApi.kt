package app.pay

import app.payment2.PaymentEvents

/** A child's request that a parent pays a package: package id and pay image (Base64). */
typealias ParentPayRequest = app.payment2.PackageImage

/**
 * In-app hand-over of a parent-pay request from the H5 page to the chat screen, which shares the
 * image (ConversationActivity observes PayResult.observable()).
 */
object ParentPayApi {
    /**
     * This only hands the request to PaymentEvents. The sharing happens in whichever screen
     * observes it.
     */
    fun send(request: ParentPayRequest) = PaymentEvents.publishParent(request)
}
