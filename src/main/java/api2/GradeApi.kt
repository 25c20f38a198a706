package api2

import okhttp3.ResponseBody as h0_2
import io.reactivex.rxjava3.core.Observable as i0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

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
