/*
 * Loads course live data through a lazily created CourseLiveApi client and unwraps each network
 * envelope into plain model objects. getCourseIntro fetches the course note and pushes its content
 * into a relay on every emission. getCourseDetailList zips that relay with the schedule list from
 * getCourseGroup into one mixed list. The relay keeps no past values, so getCourseDetailList must
 * be subscribed before getCourseIntro emits, otherwise the intro is lost and the zip keeps
 * waiting.
 */
package app.teacher

import api2.CourseLiveApi
import app.course.Note
import app.course.Schedule
import app.course.ui.OutlineCountItem
import app.network.RetrofitManagerProvider
import app.network2.DataResponse
import app.network2.ListResponse
import app.network2.SingleDataTransformer as NetworkTransform
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.ui.ext.simpleScheduler as applySchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class CourseRepository {

    /**
     * Created on first access, so constructing the repository makes no Retrofit call.
     */
    private val serviceLazy = lazy { RetrofitManagerProvider.getManager().create(CourseLiveApi::class.java) }
    private val service get() = serviceLazy.value

    // Receives the course intro content each time getCourseIntro emits
    private val courseIntroSubject = PublishRelay.create<String>()

    /**
     * Zip pairs emissions by index, so the first intro pushed after subscribing meets the first
     * schedule list, and nothing is emitted until both have arrived. Each call starts a new group
     * request, but all callers share the one relay.
     */
    fun getCourseDetailList(courseId: String): Observable<List<Any>> {
        return Observable.zip(
            courseIntroSubject,
            getCourseGroup(courseId),
            CourseIntroGroupZipper.instance)
    }

    fun getCourseGroup(courseId: String): Observable<List<Schedule>> {
        return service.getLives(courseId)
            .compose(PagerNetworkTransform(Schedule::class.java))
            .map(CourseGroupListMapper.instance)
            .applySchedulers()
    }

    fun getCourseIntro(courseId: String): Observable<Note> {
        return service.getCourseLive(courseId)
            .compose(NetworkTransform(Note::class.java))
            .map(CourseIntroMapper.instance)
            .applySchedulers()
            .doOnNext {
                // The relay is typed String, so a null note content is pushed as an empty string,
                // which then fills the intro slot of the combined list.
                courseIntroSubject.accept(it.content ?: "")
            }
    }

    fun getSubLiveCourses(pid: String) : Observable<List<Schedule>> {
        return service.getGroupLives(pid)
            .compose(PagerNetworkTransform(Schedule::class.java))
            .map(SubLiveListMapper.instance)
            .applySchedulers()
    }

    private class CourseIntroGroupZipper : BiFunction<String, List<Schedule>, List<Any>> {
        companion object {
            val instance = CourseIntroGroupZipper()
        }

        override fun apply(t1: String, t2: List<Schedule>): List<Any> {
            return combine(t1, t2)
        }

        /**
         * Builds the list as [intro, OutlineCountItem(count), schedules...]. For example, three
         * schedules give five items, while an empty schedule list gives just [intro] with no count
         * row.
         */
        private fun combine(courseIntro: String, courseGroup: List<Schedule>): List<Any> {
            return ArrayList<Any>().let {
                it.add(courseIntro)
                if (courseGroup.isNotEmpty()) {
                    it.add(OutlineCountItem(courseGroup.size))
                    it.addAll(courseGroup)
                }
                it
            }
        }
    }

    /**
     * Each mapper in this class keeps one shared stateless instance and returns the envelope's
     * items or data as received.
     */
    private class CourseGroupListMapper : Function<ListResponse<Schedule>, List<Schedule>> {
        companion object {
            val instance = CourseGroupListMapper()
        }

        override fun apply(response: ListResponse<Schedule>): List<Schedule> {
            return response.items
        }
    }

    private class CourseIntroMapper : Function<DataResponse<Note>, Note> {
        companion object {
            val instance = CourseIntroMapper()
        }

        override fun apply(response: DataResponse<Note>): Note {
            return response.data
        }
    }

    private class SubLiveListMapper : Function<ListResponse<Schedule>, List<Schedule>> {
        companion object {
            val instance =
                SubLiveListMapper()
        }

        override fun apply(response: ListResponse<Schedule>): List<Schedule> {
            return response.items
        }
    }
}
