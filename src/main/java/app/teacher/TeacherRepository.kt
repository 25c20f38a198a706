package app.teacher

import api2.TeacherApi
import app.course.CourseConsultant
import app.course.CourseDetail
import app.course.EmptyEvaluation
import app.course.Placeholder
import app.course.TeacherPost
import app.course.TeacherProfile
import app.course.TitledFilter
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.NetworkTransform
import app.network2.PagerNetworkTransform
import app.order.Appraise
import app.payment.TeacherEvalRepository
import app.ui.ext.AppContext
import app.ui.ext.applySchedulers
import app.ui.ext.convertMini
import app.ui.ext.io
import com.tencent.mars.xlog.Log
import com.fentetia.xbx.R
import fk.i0_2
import jk.c_2
import jk.i_2
import sd.e_2

class TeacherRepository {

    private val service: TeacherApi by lazy { RetrofitManagerProvider.getManager().create(TeacherApi::class.java) }

    // Replays the last loaded teacher so the home and post lists can be combined with it
    private val teacherReplay = e_2.M8<TeacherProfile>()

    fun listTeachersByGrade(gradeId: String, pager: Int): i0_2<List<TeacherProfile>> =
        service.getAllTeacherList(gradeId, pager)
            .D0(PagerNetworkTransform(TeacherProfile::class.java))
            .c4 { it.data }
            .applySchedulers()

    fun getCourseConsult(teacherId: String?): i0_2<CourseConsultant> = service.getCourseConsultant(teacherId)
        .D0(NetworkTransform(CourseConsultant::class.java))
        .c4 { it.data }
        .applySchedulers()

    fun getFeaturedTeachers(gradeId: String): i0_2<List<TeacherProfile>> =
        service.getFeaturedTeachers(gradeId)
            .D0(PagerNetworkTransform(TeacherProfile::class.java))
            .c4 { it.data }
            .p6(io)

    fun listTeachersBySubject(gradeId: String, subjectId: String, pager: Int): i0_2<List<TeacherProfile>> =
        service.getSubjectTeachers(gradeId, subjectId, pager)
            .D0(PagerNetworkTransform(TeacherProfile::class.java))
            .c4 { it.data }
            .applySchedulers()

    fun getTeacher(teacherId: String): i0_2<TeacherProfile> = service.getTeacher(teacherId)
        .D0(NetworkTransform(TeacherProfile::class.java))
        .c4 { it.data }
        .applySchedulers()
        .o2 { teacherReplay.j(it) }

    fun getDynamic(dynamicId: String): i0_2<BaseResponse> = service.updateStar(dynamicId)
        .convertMini()
        .applySchedulers()

    // Combines the teacher with its courses and first evaluation into one list of home items
    fun loadHomeData(teacherId: String): i0_2<List<Any>> {
        // Emits only after teacherReplay has held a teacher, so getTeacher must be subscribed
        // first or the home list never arrives.
        return i0_2.w8(teacherReplay,
            fetchTopicCourses(teacherId),
            fetchLiteracyCourses(teacherId),
            fetchEvaluations(teacherId, 1, 1),
            i_2 { teacher, topic, literacy, evals ->
                Log.d("Avery", "专题课：${topic.size} , 素养课：${literacy.size}")
                // Item order sets the home list layout: teacher, its holder marker, literacy then
                // topic courses, each after a title string only when non-empty, then the notice
                // title, Unit, the filter, and evaluations.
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
                    // A Placeholder follows the evaluations; with none, only EmptyEvaluation is
                    // shown, so the list always ends with one of the two.
                    if (evals.isNotEmpty()) {
                        it.addAll(evals)
                        it.add(Placeholder())
                    } else it.add(EmptyEvaluation())
                }
            })
    }

    private fun fetchLiteracyCourses(teacherId: String): i0_2<List<CourseDetail>> = service.getTeacherLiteracyCourses(teacherId)
        .D0(PagerNetworkTransform(CourseDetail::class.java))
        .c4 { it.data }
        .applySchedulers()

    /**
     * Builds a new TeacherEvalRepository on every call.
     */
    private fun fetchEvaluations(teacherId: String, pager: Int, pagerSize: Int): i0_2<List<Appraise>> =
        TeacherEvalRepository().getTeacherEvals(teacherId, pager, pagerSize)

    private fun fetchTopicCourses(teacherId: String): i0_2<List<CourseDetail>> = service.getTeacherTopicCourses(teacherId)
        .D0(PagerNetworkTransform(CourseDetail::class.java))
        .c4 { it.data }
        .applySchedulers()

    // Copies the teacher's profile fields onto each post
    fun loadTeacherPosts(teacherId: String, pager: Int): i0_2<List<TeacherPost>> {
        // Mutates the posts in place; each new teacher from teacherReplay overwrites these fields
        // on the same post objects.
        return i0_2.y8(teacherReplay,
            fetchTeacherPosts(teacherId, pager),
            c_2 { teacher, posts ->
                posts.forEach {
                    // Post fields are reused for teacher data: location holds the avatar URL,
                    // coverUrl the study major and title the school name.
                    it.location = teacher.avatarUrl
                    it.name = teacher.username
                    it.coverUrl = teacher.studyMajor
                    it.title = teacher.currentSchoolName
                    it.grade = teacher.currentGradeName
                }
                posts
            })
    }

    private fun fetchTeacherPosts(teacherId: String, pager: Int): i0_2<List<TeacherPost>> =
        service.getTeacherPostList(teacherId, pager)
            .D0(PagerNetworkTransform(TeacherPost::class.java))
            .c4 { it.data }
            .applySchedulers()
}
