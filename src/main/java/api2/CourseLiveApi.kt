/*
 * Retrofit GET endpoints for live-course detail data, each returning an Observable of the raw
 * ResponseBody.
 */
package api2

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseLiveApi {
    @GET("xing-platform-app-ps/oapi/courseLiveDetailPage/courseLive")
    fun getCourseLive(@Query("courseId") courseId: String): Observable<ResponseBody>

    /**
     * The course id goes into the URL path as pid here, while the other two calls send it as a
     * courseId query parameter.
     */
    @GET("xing-platform-app-ps/oapi/courseLiveDetailPage/getGroupLives/{pid}")
    fun getGroupLives(@Path("pid") courseId: String): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/courseLiveDetailPage/lives")
    fun getLives(@Query("courseId") courseId: String): Observable<ResponseBody>
}
