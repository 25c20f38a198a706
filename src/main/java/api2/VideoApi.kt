/*
 * Retrofit endpoints for course video lists and details, play-progress updates, and adding or
 * removing collected items. Each returns an Observable of the raw ResponseBody and sends the
 * request on subscription.
 */
package api2

import okhttp3.ResponseBody
import app.model.CollectRequest
import app.model.VideoProgressRequest
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoApi {
    /**
     * pageNum comes from the caller and pageSize defaults to 10.
     */
    @GET("xing-platform-app-ps/oapi/homePage/getCourseVideos")
    fun getAllCourseList(
        @Query("gradeId") gradeId: String,
        @Query("pageNum") pager: Int,
        @Query("pageSize") pagerSize: Int = 10
    ): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/homePage/getRecommendCourseVideos")
    fun getRecommendCourseVideos(@Query("gradeId") gradeId: String): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/courseDetailPage/courseVideo/{courseId}")
    fun getCourseVideo(@Path("courseId") courseId: String): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/courseDetailPage/videos/{courseId}")
    fun getVideosByCourse(@Path("courseId") courseId: String): Observable<ResponseBody>

    /**
     * pid goes into the URL path, while getVideosByCourse uses a courseId path segment.
     */
    @GET("xing-platform-app-ps/oapi/courseDetailPage/getGroupVideos/{pid}")
    fun getGroupVideos(@Path("pid") pid: String): Observable<ResponseBody>

    @PUT("xing-platform-app-ps/api/videoPlayRecord/modify")
    fun modifyVideoPlayRecord(@Body request: VideoProgressRequest): Observable<ResponseBody>

    /**
     * Adding takes a CollectRequest body, but deleteCollect identifies the item only by the
     * collectThingId query value.
     */
    @PUT("xing-platform-app-ps/api/userCollect/add")
    fun addCollect(@Body request: CollectRequest): Observable<ResponseBody>

    @PUT("xing-platform-app-ps/api/userCollect/delete")
    fun deleteCollect(@Query("collectThingId") collectThingId: String): Observable<ResponseBody>
}
