/*
 * Declares Retrofit endpoints for submitting an appraise and for reading a teacher's appraisals
 * page by page.
 */
package api

import app.order.Appraise
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TeacherAppraiseApi {

    /**
     * The Retrofit converter serializes the Appraise object as the request body.
     */
    @POST("xing-platform-app-ps/api/userAppraise/add")
    fun addAppraise(@Body request : Appraise): Observable<ResponseBody>

    /**
     * pageSize defaults to 10 for Kotlin callers, and this path is under oapi rather than api.
     */
    @GET("xing-platform-app-ps/oapi/teacherMainPage/teacherAppraises")
    fun getTeacherEvalList(
            @Query("teacherId") teacherId: String,
            @Query("pageNum") pager: Int,
            @Query("pageSize") pagerSize: Int = 10): Observable<ResponseBody>

}
