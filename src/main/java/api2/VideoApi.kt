package api2

import okhttp3.ResponseBody as h0_2
import app.model.CollectRequest
import app.model.VideoProgressRequest
import io.reactivex.rxjava3.core.Observable as i0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * Paged calls default to 10 per page; path ids must be non-empty.
 */
interface VideoApi {
    @f_2("xing-platform-app-ps/oapi/homePage/getCourseVideos")
    fun getAllCourseList(
        @t_2("gradeId") gradeId: String,
        @t_2("pageNum") pager: Int,
        @t_2("pageSize") pagerSize: Int = 10
    ): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/homePage/getRecommendCourseVideos")
    fun getRecommendCourseVideos(@t_2("gradeId") gradeId: String): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/courseDetailPage/courseVideo/{courseId}")
    fun getCourseVideo(@s_2("courseId") courseId: String): i0_2<h0_2>

    /**
     * Both course routes take courseId in the path, unlike CourseLiveApi which sends it as a
     * query.
     */
    @f_2("xing-platform-app-ps/oapi/courseDetailPage/videos/{courseId}")
    fun getVideosByCourse(@s_2("courseId") courseId: String): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/courseDetailPage/getGroupVideos/{pid}")
    fun getGroupVideos(@s_2("pid") pid: String): i0_2<h0_2>

    /**
     * Progress and collect updates send JSON bodies.
     */
    @p_2("xing-platform-app-ps/api/videoPlayRecord/modify")
    fun modifyVideoPlayRecord(@a_2 request: VideoProgressRequest): i0_2<h0_2>

    @p_2("xing-platform-app-ps/api/userCollect/add")
    fun addCollect(@a_2 request: CollectRequest): i0_2<h0_2>

    /**
     * Delete takes only the collected item's id as a query, not the body used to add it.
     */
    @p_2("xing-platform-app-ps/api/userCollect/delete")
    fun deleteCollect(@t_2("collectThingId") collectThingId: String): i0_2<h0_2>
}
