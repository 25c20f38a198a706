/*
 * Declares a Retrofit GET endpoint for open live info by course id, emitting the raw response
 * body.
 */
package liveapi

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveInfoApi {


    @GET("xing-platform-app-ps/oapi/live/getOpenLiveInfo")
    fun getOpenLiveInfo(
        @Query("id") courseId: String
    ): Observable<ResponseBody>

}
