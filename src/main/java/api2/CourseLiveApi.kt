package api2

import an.h0_2
import fk.i0_2
import fo.f_2
import fo.s_2
import fo.t_2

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
