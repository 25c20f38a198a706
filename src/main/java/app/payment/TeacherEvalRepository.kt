/*
 * Loads and submits teacher evaluations through a lazily created TeacherAppraiseApi. The list call
 * unwraps a page and emits its items; submission returns the raw BaseResponse.
 */
package app.payment

import api.TeacherAppraiseApi
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.order.Appraise
import app.ui.ext.simpleScheduler as applySchedulers
import app.ui.ext.convert as convertMini
import app.ui.ext.io
import io.reactivex.rxjava3.core.Observable

class TeacherEvalRepository {

    private val serviceLazy = lazy { RetrofitManagerProvider.getManager().create(TeacherAppraiseApi::class.java) }

    private fun service(): TeacherAppraiseApi = serviceLazy.value

    fun getTeacherEvals(
        teacherId: String,
        pager: Int,
        pagerSize: Int,
    ): Observable<List<Appraise>> {
        // pager and pagerSize are passed through to the API unchanged.
        return service().getTeacherEvalList(teacherId, pager, pagerSize)
            .compose(PagerNetworkTransform(Appraise::class.java))
            .map { it.items }
            .applySchedulers()
    }

    /**
     * This sets only subscribeOn(io) and does not apply simpleScheduler, unlike getTeacherEvals.
     */
    fun submitEval(eval: Appraise) : Observable<BaseResponse> {
        return service().addAppraise(eval)
            .convertMini()
            .subscribeOn(io)
    }
}
