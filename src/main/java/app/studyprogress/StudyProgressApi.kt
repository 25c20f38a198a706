package app.studyprogress

import okhttp3.ResponseBody as h0_2
import io.reactivex.rxjava3.core.Observable as i0_2
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface StudyProgressApi {
    /**
     * Both progress values go as query parameters, not a body, and are whole Ints.
     */
    @f_2("xing-platform-app-ps/api/studentStudyProgress/recordStudentStudyProgress")
    fun recordStudyProgress(
        @t_2("lastPlayTime") lastPlayTime: Int,
        @t_2("playProgress") playProgress: Int,
        @t_2("videoId") videoId: String
    ): i0_2<h0_2>
}
