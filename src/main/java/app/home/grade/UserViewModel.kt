package app.home.grade

import app.auth.LocalUserInfo
import app.banner.Banner2
import app.course.UserProfile
import app.teacher.HomeRepository
import app.teacher.UserApi
import io.reactivex.rxjava3.core.Observable

/**
 * Data for the user tab: the logged-in user's profile and the user-tab ad.
 */
class UserViewModel {

    /**
     * Both are built lazily, on the first read of userInfo or the first call to getAD.
     */
    private val userApi by lazy { UserApi() }
    private val homeRepository by lazy { HomeRepository() }

    /**
     * A new request on every read; UserApi saves the returned profile locally.
     */
    val userInfo: Observable<UserProfile>
        get() = userApi.getUserInfo(LocalUserInfo.getUserId())

    fun getAD(): Observable<List<Banner2>> = homeRepository.getUserTabAd()
}
