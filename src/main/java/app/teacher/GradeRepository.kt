/*
 * Fetches grade data through a lazily created GradeApi client. getGrade returns a single
 * SubjectGroup, and getGradeList returns a list of Dictionary entries. Each call runs the service
 * observable through the matching envelope transformer, unwraps it with a stateless mapper and
 * then applies the shared scheduler extension.
 */
package app.teacher

import api2.GradeApi
import app.course.Dictionary
import app.course.SubjectGroup
import app.network.RetrofitManagerProvider
import app.network2.DataResponse
import app.network2.SingleDataTransformer as NetworkTransform
import app.network2.ListResponse
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.ui.ext.simpleScheduler as applySchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class GradeRepository {

    private val serviceLazy = lazy { RetrofitManagerProvider.getManager().create(GradeApi::class.java) }
    private val service get() = serviceLazy.value

    /**
     * gradeId defaults to null and is passed to the service as given, so callers may omit it.
     */
    fun getGrade(gradeId: String? = null): Observable<SubjectGroup> {
        return service.getGrade(gradeId)
            .compose(NetworkTransform(SubjectGroup::class.java))
            .map(GradeMapper.instance)
            .applySchedulers()
    }

    fun getGradeList() : Observable<List<Dictionary>> {
        return service.getGradeDictionary()
            .compose(PagerNetworkTransform(Dictionary::class.java))
            .map(GradeListMapper.instance)
            .applySchedulers()
    }

    /**
     * Both mappers keep one shared instance and return the envelope's data or items unchanged.
     */
    private class GradeMapper : Function<DataResponse<SubjectGroup>, SubjectGroup> {
        companion object {
            val instance =
                GradeMapper()
        }

        override fun apply(response: DataResponse<SubjectGroup>): SubjectGroup {
            return response.data
        }
    }

    private class GradeListMapper : Function<ListResponse<Dictionary>, List<Dictionary>> {
        companion object {
            val instance =
                GradeListMapper()
        }

        override fun apply(response: ListResponse<Dictionary>): List<Dictionary> {
            return response.items
        }
    }
}
