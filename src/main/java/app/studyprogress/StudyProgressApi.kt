package app.studyprogress

import an.h0_2
import fk.i0_2
import fo.f_2
import fo.t_2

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
