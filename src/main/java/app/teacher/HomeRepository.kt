/*
 * Loads home-screen banner and advert content through a lazily created BannerApi client. Each
 * method sends one BannerApi endpoint through the list or single-item envelope transformer, then
 * through a stateless mapper that unwraps items or data. The methods differ in threading. The
 * banner list, home-tab and seckill lists apply only subscribeOn(io). The dialog, splash and
 * user-tab ads use the shared scheduler extension instead.
 */
package app.teacher

import api2.BannerApi
import app.banner.Banner2
import app.network.RetrofitManagerProvider
import app.network2.DataResponse
import app.network2.SingleDataTransformer as NetworkTransform
import app.network2.ListResponse
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.ui.ext.simpleScheduler as applySchedulers
import app.ui.ext.io
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HomeRepository {

    /**
     * Created on first use, so the Retrofit manager is not touched until a method runs.
     */
    private val serviceLazy = lazy { RetrofitManagerProvider.getManager().create(BannerApi::class.java) }
    private val service get() = serviceLazy.value

    /**
     * 首页banner列表
     */
    fun getBannerList(): Observable<List<Banner2>> {
        // Only subscribeOn(io) is applied here and no other scheduler step is added in this class,
        // so the caller picks where results are observed.
        return service.getHomeBanners()
            .compose(PagerNetworkTransform(Banner2::class.java))
            .map(BannerListMapper.instance)
            .subscribeOn(io)
    }

    fun getDialogAd(): Observable<Banner2> {
        // Single-item endpoint: the popup ad arrives as one Banner2 unwrapped from the response
        // data.
        return service.getGlobalPopBanners()
            .compose(NetworkTransform(Banner2::class.java))
            .map(AdMapper.instance)
            .applySchedulers()
    }

    fun getHomeTabAd(): Observable<List<Banner2>> {
        // Same threading as getBannerList, with subscribeOn(io) only.
        return service.getHomeParentsBanners()
            .compose(PagerNetworkTransform(Banner2::class.java))
            .map(HomeTabListMapper.instance)
            .subscribeOn(io)
    }

    /**
     * 首页秒杀列表
     */
    fun getSecKillList(): Observable<List<Banner2>> {
        // Seckill banners reuse the Banner2 model and the list transformer, and their threading
        // matches getBannerList.
        return service.getSeckillBanners()
            .compose(PagerNetworkTransform(Banner2::class.java))
            .map(SecKillListMapper.instance)
            .subscribeOn(io)
    }

    fun getSplashAd(): Observable<Banner2> {
        // The splash ad uses the single-item transformer and the shared scheduler extension, like
        // getDialogAd.
        return service.getSplashBanners()
            .compose(NetworkTransform(Banner2::class.java))
            .map(SplashAdMapper.instance)
            .applySchedulers()
    }

    fun getUserTabAd(): Observable<List<Banner2>> {
        // User-tab banners come from the parent banner endpoint. Unlike the home-tab list, they go
        // through the shared scheduler extension.
        return service.getParentBanners()
            .compose(PagerNetworkTransform(Banner2::class.java))
            .map(UserTabListMapper.instance)
            .applySchedulers()
    }

    /**
     * Each mapper below keeps one shared instance and returns response.items or response.data as
     * received. Mappers for the same envelope type are separate classes but have identical bodies.
     */
    private class BannerListMapper : Function<ListResponse<Banner2>, List<Banner2>> {
        companion object {
            val instance =
                BannerListMapper()
        }

        override fun apply(response: ListResponse<Banner2>): List<Banner2> {
            return response.items
        }
    }

    private class AdMapper : Function<DataResponse<Banner2>, Banner2> {
        companion object {
            val instance =
                AdMapper()
        }

        override fun apply(response: DataResponse<Banner2>): Banner2 {
            return response.data
        }
    }

    private class HomeTabListMapper : Function<ListResponse<Banner2>, List<Banner2>> {
        companion object {
            val instance =
                HomeTabListMapper()
        }

        override fun apply(response: ListResponse<Banner2>): List<Banner2> {
            return response.items
        }
    }

    private class SecKillListMapper : Function<ListResponse<Banner2>, List<Banner2>> {
        companion object {
            val instance =
                SecKillListMapper()
        }

        override fun apply(response: ListResponse<Banner2>): List<Banner2> {
            return response.items
        }
    }

    private class SplashAdMapper : Function<DataResponse<Banner2>, Banner2> {
        companion object {
            val instance =
                SplashAdMapper()
        }

        override fun apply(response: DataResponse<Banner2>): Banner2 {
            return response.data
        }
    }

    private class UserTabListMapper : Function<ListResponse<Banner2>, List<Banner2>> {
        companion object {
            val instance =
                UserTabListMapper()
        }

        override fun apply(response: ListResponse<Banner2>): List<Banner2> {
            return response.items
        }
    }
}
