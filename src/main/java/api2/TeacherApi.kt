package api2

import okhttp3.ResponseBody as h0_2
import io.reactivex.rxjava3.core.Observable as i0_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * Paged lists default to pageSize 10; pageNum is passed as given.
 */
interface TeacherApi {
    @f_2("xing-platform-app-ps/oapi/homePage/getRecommendTeachers")
    fun getRecommendTeachers(@t_2("gradeId") gradeId: String): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/homePage/getTeachers")
    fun getAllTeacherList(
        @t_2("gradeId") gradeId: String,
        @t_2("pageNum") pager: Int,
        @t_2("pageSize") pagerSize: Int = 10
    ): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/homePage/getGradeCourseTeachers")
    fun getSubjectTeacherList(
        @t_2("gradeId") gradeId: String,
        @t_2("subjectId") subjectId: String,
        @t_2("pageNum") pager: Int,
        @t_2("pageSize") pagerSize: Int = 10
    ): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/teacherMainPage/teacher/{teacherId}")
    fun getTeacher(@s_2("teacherId") teacherId: String): i0_2<h0_2>

    /**
     * A null teacherId omits the parameter.
     */
    @f_2("xing-platform-app-ps/oapi/teacherMainPage/courseConsultant")
    fun getCourseConsultant(@t_2("teacherId") teacherId: String?): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/teacherMainPage/teacherDynamics")
    fun getTeacherPostList(
        @t_2("teacherId") teacherId: String,
        @t_2("pageNum") pager: Int,
        @t_2("pageSize") pagerSize: Int = 10
    ): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/teacherMainPage/topicCourse/{teacherId}")
    fun getTopicCourses(@s_2("teacherId") teacherId: String): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/teacherMainPage/literacyCourse/{teacherId}")
    fun getLiteracyCourses(@s_2("teacherId") teacherId: String): i0_2<h0_2>

    /**
     * The argument named teacherId fills dynamicId in the path; it must be a post id.
     */
    @p_2("xing-platform-app-ps/api/teacherDynamicStar/updateStar/{dynamicId}")
    fun updateStar(@s_2("dynamicId") teacherId: String): i0_2<h0_2>

    /**
     * Not a request; implementations decide how cached responses are dropped.
     */
    fun clearCache()
}
