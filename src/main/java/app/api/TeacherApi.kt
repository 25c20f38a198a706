/*
 * Retrofit interface in which each method maps one HTTP call to a backend path. Each method
 * returns the raw response body as an RxJava Observable, so callers do their own parsing.
 */
package app.api

import okhttp3.ResponseBody
import app.model.Report as ReportRequest
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TeacherApi {

    /**
     * 微聊用户签名
     */
    @GET("acme-platform-app-ps/api/userNormal/imUserSig")
    fun getImUserSig(): Observable<ResponseBody>

    /**
     * 举报
     */
    @POST("acme-platform-app-ps/api/userInform/add")
    fun addUserInform(@Body request: ReportRequest): Observable<ResponseBody>

    /**
     * 判断老师有没有家长
     */
    @GET("acme-platform-app-teacher/api/userNormal/checkAccountHasParent")
    fun checkAccountHasParent(@Query("userId") userId: String): Observable<ResponseBody>

    /**
     * Pages through companion teachers matching a username. pageSize defaults to 10 when callers
     * pass only the name and page number.
     */
    @GET("acme-platform-app-teacher/api/userTeacher/getCompanions")
    fun getAllCompanyTeachers(@Query("username") username: String, @Query("pageNum") pager: Int, @Query("pageSize") pagerSize: Int = 10): Observable<ResponseBody>

}
