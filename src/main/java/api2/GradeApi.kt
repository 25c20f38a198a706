package api2

import an.h0_2
import fk.i0_2
import fo.f_2
import fo.t_2

/**
 * Both read-only lookups under oapi.
 */
interface GradeApi {
    @f_2("xing-platform-app-ps/oapi/homePage/getGradeDictionary")
    fun getGradeDictionary(): i0_2<h0_2>

    /**
     * A null gradeId drops the query parameter.
     */
    @f_2("xing-platform-app-ps/oapi/homePage/getGradeAndCourse")
    fun getGrade(@t_2("gradeId") gradeId: String? = null): i0_2<h0_2>
}
