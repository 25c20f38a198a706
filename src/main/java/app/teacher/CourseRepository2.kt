/*
 * Wraps the VideoApi calls for video courses. Read calls unwrap the response with the list or
 * single data transformer and then apply the shared scheduler helper. getCourses is the exception:
 * it only subscribes on io. getCourseComments zips the detail call with the course's video list
 * into one list for the detail screen. Play-record and collection writes pass through convert and
 * yield the BaseResponse.
 */
package app.teacher

import api2.VideoApi
import app.course.CourseDetail
import app.course.CourseVideo
import app.model.CollectRequest
import app.model.VideoProgressRequest
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.network2.SingleDataTransformer as NetworkTransform
import app.ui.ext.convert as convertMini
import app.ui.ext.io
import app.ui.ext.simpleScheduler as applySchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Video courses: lists, one course with its videos, play records and collections (VideoApi).
 */
class CourseRepository2 {

    /**
     * Created on first use from the shared Retrofit manager, and every method uses this one
     * instance.
     */
    private val service: VideoApi by lazy { RetrofitManagerProvider.getManager().create(VideoApi::class.java) }

    /** One page of the grade's video courses. */
    fun loadCourses(gradeId: String, pager: Int): Observable<List<CourseDetail>> =
        service.getAllCourseList(gradeId, pager)
            .compose(PagerNetworkTransform(CourseDetail::class.java))
            .map { it.items }
            .applySchedulers()

    /** Recommended courses for the home list; subscribes on io only, like the other home sources. */
    fun getCourses(gradeId: String): Observable<List<CourseDetail>> =
        service.getRecommendCourseVideos(gradeId)
            .compose(PagerNetworkTransform(CourseDetail::class.java))
            .map { it.items }
            .subscribeOn(io)

    /**
     * Unwraps the single-data envelope to the CourseDetail. getCourseComments zips this call with
     * the video list, so the combined list appears only after both return and fails if either
     * fails. For example, course C with videos v1 and v2 yields [C, v1, v2].
     */
    fun getCourseDetail(courseId: String): Observable<CourseDetail> =
        service.getCourseVideo(courseId)
            .compose(NetworkTransform(CourseDetail::class.java))
            .map { it.data }
            .applySchedulers()

    /** The course (the header row) followed by its videos and video groups, as list items. */
    fun getCourseComments(courseId: String): Observable<List<Any>> =
        Observable.zip(getCourseDetail(courseId), service.getVideosByCourse(courseId)
            .compose(PagerNetworkTransform(CourseVideo::class.java))
            .map<List<Any>> { it.items }
            .applySchedulers()) { course, videos -> listOf<Any>(course) + videos }

    /** The videos of one group. */
    fun getVideosByGroup(pid: String): Observable<List<CourseVideo>> =
        service.getGroupVideos(pid)
            .compose(PagerNetworkTransform(CourseVideo::class.java))
            .map { it.items }
            .applySchedulers()

    /**
     * Gives the same result as getVideosByGroup for the same pid.
     */
    fun getPidCourses(pid: String): Observable<List<CourseVideo>> = getVideosByGroup(pid)

    /**
     * Sends the play record; the converted BaseResponse is passed on unmapped.
     */
    fun getVideoPlay(request: VideoProgressRequest): Observable<BaseResponse> =
        service.modifyVideoPlayRecord(request).convertMini().applySchedulers()

    /**
     * collectType goes into CollectRequest unchanged, together with the id.
     */
    fun collect(collectThingId: String, collectType: Int): Observable<BaseResponse> =
        service.addCollect(CollectRequest(collectThingId, collectType)).convertMini().applySchedulers()

    /**
     * Removing a collection needs only the id; no collect type is sent.
     */
    fun uncollect(collectThingId: String): Observable<BaseResponse> =
        service.deleteCollect(collectThingId).convertMini().applySchedulers()

    /**
     * Delegates to uncollect, so both names behave the same.
     */
    fun removeCollection(collectThingId: String): Observable<BaseResponse> = uncollect(collectThingId)
}
