/*
 * Declares Retrofit endpoints for teacher-side order detail and the paged teacher order list, both
 * returning the raw response body.
 */
package api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * In getOrderList the userId argument is sent as the teacherId query parameter, and pageSize falls
 * back to 10 when a Kotlin caller omits it.
 */
interface TeacherOrderApi {

    /**
     * 获取教师订单详情
     */
    @GET("xing-platform-app-teacher/api/teacherOrder/getOrderDetailByOutTradeNo")
    fun getTeacherOrderDetailByOutTradeNo(@Query("outTradeNo") orderTradeNo: String): Observable<ResponseBody>

    /**
     * 获取教师订单列表
     */
    @GET("xing-platform-app-teacher/api/teacherOrder/getList")
    fun getOrderList(@Query("payStatus") orderType: Int,
                     @Query("pageNum") pageNum: Int,
                     @Query("teacherId") userId: String,
                     @Query("pageSize") pageSize: Int = 10): Observable<ResponseBody>

}
