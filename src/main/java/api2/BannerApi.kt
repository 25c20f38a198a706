/*
 * Declares Retrofit GET endpoints for banner lists in several app placements. Each method takes no
 * arguments and returns an RxJava Observable of the raw OkHttp ResponseBody, so the request runs
 * only when it is subscribed.
 */
package api2

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * Each call builds an Observable over raw ResponseBody bodies; parsing is left to callers.
 */
interface BannerApi {
    @GET("xing-platform-app-ps/oapi/banner/getForSplashScreen")
    fun getSplashBanners(): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/banner/getForGlobalPop")
    fun getGlobalPopBanners(): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/homePage/banner/HomePageList")
    fun getHomeBanners(): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/homePage/getForParants")
    fun getHomeParentsBanners(): Observable<ResponseBody>

    /**
     * This path uses the api prefix rather than oapi, unlike the other banner paths.
     */
    @GET("xing-platform-app-ps/api/banner/getForParants")
    fun getParentBanners(): Observable<ResponseBody>

    @GET("xing-platform-app-ps/oapi/homePage/getForHomePageSecKill")
    fun getSeckillBanners(): Observable<ResponseBody>
}
