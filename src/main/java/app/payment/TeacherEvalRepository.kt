package app.payment

import api.TeacherAppraiseApi
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.PagerNetworkTransform
import app.order.Appraise
import app.ui.ext.applySchedulers
import app.ui.ext.convertMini
import app.ui.ext.io
import fk.Observable

class TeacherEvalRepository {

    private val serviceLazy = lazy { RetrofitManagerProvider.getManager().create(TeacherAppraiseApi::class.java) }

    private fun service(): TeacherAppraiseApi = serviceLazy.value

    fun getTeacherEvals(
        teacherId: String,
        pager: Int,
        pagerSize: Int,
    ): Observable<List<Appraise>> {
        return service().getTeacherEvalList(teacherId, pager, pagerSize)
            .compose(PagerNetworkTransform(Appraise::class.java))
            .map { it.data }
            .applySchedulers()
    }

    fun submitEval(eval: Appraise) : Observable<BaseResponse> {
        return service().writeEval(eval)
            .convertMini()
            .subscribeOn(io)
    }
}
