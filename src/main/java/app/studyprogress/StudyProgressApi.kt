/*
 * Retrofit GET that sends lastPlayTime, playProgress and videoId as query parameters and returns
 * the raw, unparsed ResponseBody.
 */
package app.studyprogress

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface StudyProgressApi {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("xing-platform-app-ps/api/studentStudyProgress/recordStudentStudyProgress")
    fun recordStudyProgress(
        @Query("lastPlayTime") lastPlayTime: Int,
        @Query("playProgress") playProgress: Int,
        @Query("videoId") videoId: String
    ): Observable<ResponseBody>
}
