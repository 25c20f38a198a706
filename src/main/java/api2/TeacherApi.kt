/*
 * Retrofit endpoints for teacher lists, single-teacher page data and the updateStar PUT. Each
 * returns an Observable of the raw ResponseBody and sends its request on subscription. Paged calls
 * send pageNum from the caller and pageSize, which defaults to 10 for Kotlin callers.
 */
package api2

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TeacherApi {
    @GET("xing-platform-app-ps/oapi/homePage/getRecommendTeachers")
    fun getRecommendTeachers(@Query("gradeId") gradeId: String): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/homePage/getTeachers")
    fun getAllTeacherList(
        @Query("gradeId") gradeId: String,
        @Query("pageNum") pager: Int,
        @Query("pageSize") pagerSize: Int = 10
    ): Observable<ResponseBody>

    /**
     * Same paging as getAllTeacherList, narrowed by an extra subjectId query parameter.
     */
    @GET("xing-platform-app-ps/oapi/homePage/getGradeCourseTeachers")
    fun getSubjectTeacherList(
        @Query("gradeId") gradeId: String,
        @Query("subjectId") subjectId: String,
        @Query("pageNum") pager: Int,
        @Query("pageSize") pagerSize: Int = 10
    ): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/teacherMainPage/teacher/{teacherId}")
    fun getTeacher(@Path("teacherId") teacherId: String): Observable<ResponseBody>

    /**
     * Retrofit drops a null teacherId from the query string, so the request then goes out without
     * that parameter.
     */
    @GET("xing-platform-app-ps/oapi/teacherMainPage/courseConsultant")
    fun getCourseConsultant(@Query("teacherId") teacherId: String?): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/teacherMainPage/teacherDynamics")
    fun getTeacherPostList(
        @Query("teacherId") teacherId: String,
        @Query("pageNum") pager: Int,
        @Query("pageSize") pagerSize: Int = 10
    ): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/teacherMainPage/topicCourse/{teacherId}")
    fun getTopicCourses(@Path("teacherId") teacherId: String): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/teacherMainPage/literacyCourse/{teacherId}")
    fun getLiteracyCourses(@Path("teacherId") teacherId: String): Observable<ResponseBody>

    /**
     * The argument named teacherId fills the {dynamicId} path segment, and the PUT carries no
     * body.
     */
    @PUT("xing-platform-app-ps/api/teacherDynamicStar/updateStar/{dynamicId}")
    fun updateStar(@Path("dynamicId") teacherId: String): Observable<ResponseBody>

    fun clearCache()
}
