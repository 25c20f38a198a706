package api2

import okhttp3.ResponseBody as h0_2
import io.reactivex.rxjava3.core.Observable as i0_2
import retrofit2.http.GET as f_2

/**
 * Each call builds an i0_2 over raw h0_2 bodies; parsing is left to callers.
 */
interface BannerApi {
    @f_2("xing-platform-app-ps/oapi/banner/getForSplashScreen")
    fun getSplashBanners(): i0_2<h0_2>

    /**
     * oapi paths need no login, while the api path below does.
     */
    @f_2("xing-platform-app-ps/oapi/banner/getForGlobalPop")
    fun getGlobalPopBanners(): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/homePage/banner/HomePageList")
    fun getHomeBanners(): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/homePage/getForParants")
    fun getHomeParentsBanners(): i0_2<h0_2>

    /**
     * Same parents banner but under the api prefix, so it takes the logged-in context.
     */
    @f_2("xing-platform-app-ps/api/banner/getForParants")
    fun getParentBanners(): i0_2<h0_2>

    @f_2("xing-platform-app-ps/oapi/homePage/getForHomePageSecKill")
    fun getSeckillBanners(): i0_2<h0_2>
}
