package app.order.event

import fk.i0_2
import sd.c_2

/**
 * 评价成功
 */
object OrderEvaluateBus {

    private val completeOrderEvaluate = c_2.L8<Boolean>()

    /**
     * Forwards the flag unchanged to the stream that observeCompleteEvaluate exposes.
     */
    fun postCompleteEvaluate(successs: Boolean) {
        completeOrderEvaluate.j(successs)
    }

    /**
     * Returns the same stream postCompleteEvaluate writes to, typed as i0_2 so callers only
     * observe.
     */
    fun observeCompleteEvaluate(): i0_2<Boolean> {
        return completeOrderEvaluate
    }

}
