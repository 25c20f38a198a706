package app.live2

import app.live.LiveRoom
import app.network.RetrofitManagerProvider
import app.ui.ext.convertSimple
import app.ui.ext.simpleScheduler
import io.reactivex.rxjava3.core.Observable
import liveapi.LiveInfoApi

/**
 * Live info of a course (LiveInfoApi.getOpenLiveInfo), parsed from the data envelope and delivered
 * on the main thread.
 */
class LiveInfoRepository {

    private val service by lazy { RetrofitManagerProvider.getManager().create(LiveInfoApi::class.java) }

    /**
     * simpleScheduler comes after parsing and unwrapping, so subscribers get the LiveRoom on the
     * thread it sets.
     */
    fun getLiveInfo(courseId: String): Observable<LiveRoom> {
        return service.getOpenLiveInfo(courseId)
            .convertSimple<LiveRoom>()
            .map { it.data }
            .simpleScheduler()
    }
}
