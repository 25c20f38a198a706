package api2

import okhttp3.ResponseBody as h0_2
import io.reactivex.rxjava3.core.Observable as i0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * pid fills the path; the other two send courseId as a query.
 */
interface CourseLiveApi {
    @f_2("xing-platform-app-ps/oapi/courseLiveDetailPage/courseLive")
    fun getCourseLive(@t_2("courseId") courseId: String): i0_2<h0_2>

    /**
     * The Kotlin argument is named courseId but fills the pid placeholder.
     */
    @f_2("xing-platform-app-ps/oapi/courseLiveDetailPage/getGroupLives/{pid}")
    fun getGroupLives(@s_2("pid") courseId: String): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/courseLiveDetailPage/lives")
    fun getLives(@t_2("courseId") courseId: String): i0_2<h0_2>
}
