package app.order.event

import io.reactivex.rxjava3.core.Observable as i0_2
import com.jakewharton.rxrelay3.PublishRelay as c_2

/**
 * 评价成功
 */
object OrderEvaluateBus {

    private val completeOrderEvaluate = c_2.create<Boolean>()

    /**
     * Forwards the flag unchanged to the stream that observeCompleteEvaluate exposes.
     */
    fun postCompleteEvaluate(successs: Boolean) {
        completeOrderEvaluate.accept(successs)
    }

    /**
     * Returns the same stream postCompleteEvaluate writes to, typed as i0_2 so callers only
     * observe.
     */
    fun observeCompleteEvaluate(): i0_2<Boolean> {
        return completeOrderEvaluate
    }

}
