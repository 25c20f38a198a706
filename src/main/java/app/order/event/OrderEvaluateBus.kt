package app.order.event

import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay

/**
 * 评价成功
 */
object OrderEvaluateBus {

    private val completeOrderEvaluate = PublishRelay.create<Boolean>()

    /**
     * Forwards the flag unchanged to the stream that observeCompleteEvaluate exposes.
     */
    fun postCompleteEvaluate(successs: Boolean) {
        completeOrderEvaluate.accept(successs)
    }

    /**
     * Returns the same stream postCompleteEvaluate writes to, typed as Observable so callers only
     * observe.
     */
    fun observeCompleteEvaluate(): Observable<Boolean> {
        return completeOrderEvaluate
    }

}
