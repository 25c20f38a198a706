/*
 * Loads teacher lists, one teacher's profile, consultant info, courses, evaluations and posts
 * through the lazily created TeacherApi service, unwrapping each response with the single or paged
 * transformer. getTeacher pushes every profile it loads into a one-item replay relay. loadHomeData
 * and loadTeacherPosts zip their network results with that relay, so each emits only after some
 * call to getTeacher has delivered a profile. Each zip pairs emissions by position, so the first
 * home or post result is matched with the oldest profile the relay still replays.
 */
package app.teacher

import api2.TeacherApi
import app.course.CourseConsultant
import app.course.CourseDetail
import app.course.EmptyItem as EmptyEvaluation
import app.course.Placeholder
import app.course.TeacherPost
import app.course.TeacherProfile
import app.course.TitledFilter
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.SingleDataTransformer as NetworkTransform
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.order.Appraise
import app.payment.TeacherEvalRepository
import app.ui.ext.AppContext
import app.ui.ext.simpleScheduler as applySchedulers
import app.ui.ext.convert as convertMini
import app.ui.ext.io
import com.tencent.mars.xlog.Log
import com.fentetia.xbx.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import com.jakewharton.rxrelay3.ReplayRelay

class TeacherRepository {

    /**
     * Built on first access, so the Retrofit manager is not touched until some loader runs.
     */
    private val service: TeacherApi by lazy { RetrofitManagerProvider.getManager().create(TeacherApi::class.java) }

    // Replays the last loaded teacher so the home and post lists can be combined with it
    private val teacherReplay = ReplayRelay.createWithSize<TeacherProfile>(1)

    fun listTeachersByGrade(gradeId: String, pager: Int): Observable<List<TeacherProfile>> =
        service.getAllTeacherList(gradeId, pager)
            .compose(PagerNetworkTransform(TeacherProfile::class.java))
            .map { it.items }
            .applySchedulers()

    fun getCourseConsult(teacherId: String?): Observable<CourseConsultant> = service.getCourseConsultant(teacherId)
        .compose(NetworkTransform(CourseConsultant::class.java))
        .map { it.data }
        .applySchedulers()

    /**
     * Only the subscription thread is set here, unlike the other loaders that go through
     * applySchedulers, so subscribers receive items on whatever thread the upstream emits on.
     */
    fun getFeaturedTeachers(gradeId: String): Observable<List<TeacherProfile>> =
        service.getRecommendTeachers(gradeId)
            .compose(PagerNetworkTransform(TeacherProfile::class.java))
            .map { it.items }
            .subscribeOn(io)

    fun listTeachersBySubject(gradeId: String, subjectId: String, pager: Int): Observable<List<TeacherProfile>> =
        service.getSubjectTeacherList(gradeId, subjectId, pager)
            .compose(PagerNetworkTransform(TeacherProfile::class.java))
            .map { it.items }
            .applySchedulers()

    /**
     * The relay is fed in doOnNext after scheduling, so it is filled only when this observable is
     * subscribed and emits. A profile is never stored if the request fails.
     */
    fun getTeacher(teacherId: String): Observable<TeacherProfile> = service.getTeacher(teacherId)
        .compose(NetworkTransform(TeacherProfile::class.java))
        .map { it.data }
        .applySchedulers()
        .doOnNext { teacherReplay.accept(it) }

    /**
     * Despite its name, this calls updateStar and returns the raw BaseResponse.
     */
    fun getDynamic(dynamicId: String): Observable<BaseResponse> = service.updateStar(dynamicId)
        .convertMini()
        .applySchedulers()

    // Combines the teacher with its courses and first evaluation into one list of home items
    fun loadHomeData(teacherId: String): Observable<List<Any>> {
        // All four sources must emit before a list is built, so an error in any of them fails the
        // whole home load.
        return Observable.zip(teacherReplay,
            fetchTopicCourses(teacherId),
            fetchLiteracyCourses(teacherId),
            fetchEvaluations(teacherId, 1, 1),
            Function4 { teacher, topic, literacy, evals ->
                Log.d("Avery", "专题课：${topic.size} , 素养课：${literacy.size}")
                // Example: two literacy courses, no topic courses and one evaluation give teacher,
                // holder, literacy title, two courses, notice title, Unit, filter, evaluation,
                // Placeholder, which is ten items. Each section's title string is added only when
                // its section is non-empty.
                arrayListOf<Any>().also {
                    it.add(teacher)
                    it.add(TeacherProfile.TeacherProfileHolder)
                    if (literacy.isNotEmpty()) {
                        it.add(AppContext.getString(R.string.course_literacy))
                        it.addAll(literacy)
                    }
                    if (topic.isNotEmpty()) {
                        it.add(AppContext.getString(R.string.course_topic))
                        it.addAll(topic)
                    }
                    it.add(AppContext.getString(R.string.your_should_konw))
                    it.add(Unit)
                    it.add(TitledFilter())
                    // Either the evaluations plus a trailing Placeholder are added, or one
                    // EmptyEvaluation item is added, never both.
                    if (evals.isNotEmpty()) {
                        it.addAll(evals)
                        it.add(Placeholder())
                    } else it.add(EmptyEvaluation())
                }
            })
    }

    private fun fetchLiteracyCourses(teacherId: String): Observable<List<CourseDetail>> = service.getLiteracyCourses(teacherId)
        .compose(PagerNetworkTransform(CourseDetail::class.java))
        .map { it.items }
        .applySchedulers()

    /**
     * A new TeacherEvalRepository is created on each call. Home data asks it for page 1 with a
     * page size of 1.
     */
    private fun fetchEvaluations(teacherId: String, pager: Int, pagerSize: Int): Observable<List<Appraise>> =
        TeacherEvalRepository().getTeacherEvals(teacherId, pager, pagerSize)

    private fun fetchTopicCourses(teacherId: String): Observable<List<CourseDetail>> = service.getTopicCourses(teacherId)
        .compose(PagerNetworkTransform(CourseDetail::class.java))
        .map { it.items }
        .applySchedulers()

    // Copies the teacher's profile fields onto each post
    fun loadTeacherPosts(teacherId: String, pager: Int): Observable<List<TeacherPost>> {
        // Every post in a page is zipped with a single relay emission, so each post in that page
        // gets the same profile's fields.
        return Observable.zip(teacherReplay,
            fetchTeacherPosts(teacherId, pager),
            BiFunction { teacher, posts ->
                posts.forEach {
                    it.location = teacher.avatarUrl
                    it.name = teacher.username
                    it.coverUrl = teacher.studyMajor
                    it.title = teacher.currentSchoolName
                    it.grade = teacher.currentGradeName
                }
                // The list is changed in place, so the objects returned are the same ones the
                // network layer produced.
                posts
            })
    }

    private fun fetchTeacherPosts(teacherId: String, pager: Int): Observable<List<TeacherPost>> =
        service.getTeacherPostList(teacherId, pager)
            .compose(PagerNetworkTransform(TeacherPost::class.java))
            .map { it.items }
            .applySchedulers()
}
