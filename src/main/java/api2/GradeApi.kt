/*
 * Retrofit GET endpoints for grade dictionary and grade-and-course data, returned as raw
 * ResponseBody observables.
 */
package api2

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface GradeApi {
    @GET("xing-platform-app-ps/oapi/homePage/getGradeDictionary")
    fun getGradeDictionary(): Observable<ResponseBody>

    /**
     * With the default null, Retrofit leaves gradeId out of the query string.
     */
    @GET("xing-platform-app-ps/oapi/homePage/getGradeAndCourse")
    fun getGrade(@Query("gradeId") gradeId: String? = null): Observable<ResponseBody>
}
