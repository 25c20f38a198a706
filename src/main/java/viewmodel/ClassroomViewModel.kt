/*
 * Forwards classroom queries for course lists, details, comments and video playback to a
 * CourseRepository2, returning its Observables unchanged.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.course.CourseDetail
import app.course.CourseVideo
import io.reactivex.rxjava3.core.Observable
import app.network2.BaseResponse
import app.teacher.CourseRepository2
import app.model.VideoProgressRequest as PlayData
import app.auth.LocalUserInfo

class ClassroomViewModel : ViewModel() {
    /**
     * Created lazily, on the first query, then reused by every later call.
     */
    private val service: CourseRepository2 by lazy { CourseRepository2() }

    fun getPidCourses(pid: String): Observable<List<CourseVideo>> {
        return service.getPidCourses(pid)
    }

    fun getCourseDetail(courseId: String): Observable<CourseDetail> {
        return service.getCourseDetail(courseId)
    }

    fun getCourseComments(courseId: String): Observable<List<Any>> {
        return service.getCourseComments(courseId)
    }

    fun getVideoPlay(courseId: String, videoId: String): Observable<BaseResponse> {
        // Builds the request from the course id, a fixed 0L, the current local user id and the
        // video id, in that order.
        return service.getVideoPlay(PlayData(courseId, 0L, LocalUserInfo.getUserId(), videoId))
    }
}
