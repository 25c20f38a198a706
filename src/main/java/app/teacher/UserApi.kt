/*
 * Wraps a lazily created Retrofit service in RxJava Observables for child accounts, logins,
 * passwords, following, collections and event calls. Each public method builds its request and
 * calls the service. Plain results go through convertMini. Typed results are composed with
 * SingleDataTransformer or ListDataTransformer, and a nested Function then unwraps data or items.
 * Every chain ends with applySchedulers. All three login methods finish in UserLoginMapper, which
 * writes the session into prefs, LocalUserInfo, the crash reporter, TxUserSign and the IM
 * delegate. Password and profile callbacks save local state in doOnNext, so nothing is written
 * unless the call emits.
 */
package app.teacher

import im.IMDelegate as ImManager
import app.course.CollectionItem
import app.course.Course
import app.course.EnableModifyUsername
import app.course.EventRegistrationDetails
import app.course.UserProfile
import app.model.AvatarRequest
import app.model.BindPhoneRequest
import app.model.AccountRequest as ChildLoginRequest
import app.model.ChildSmsRequest
import app.model.LoginRequest
import app.model.UserProfile as ModifyUserRequest
import app.model.PhoneSmsRequest
import app.model.RegisterRequest
import app.model.SmsLoginRequest
import app.model.UserIdentity
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.DataResponse
import app.network2.ListDataTransformer
import app.network2.ListResponse
import app.network2.SingleDataTransformer
import app.prefs.AppLocalStatus
import app.prefs.UserPrefs
import app.im.IMUserInfo
import app.auth.LocalUserInfo
import api2.UserApi as UserApiService
import app.ui.ext.simpleScheduler as applySchedulers
import app.ui.ext.convert as convertMini
import app.util.CrashReporter
import com.tencent.mars.xlog.Log
import com.fentetia.xbx.data.bean.ChildAccount
import com.fentetia.xbx.data.bean.Following
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import login.LoginSession
import usersign.TxUserSign

class UserApi {

    /**
     * Kotlin's default lazy is synchronized, so the service is created once, from whatever manager
     * RetrofitManagerProvider returns on the first getService call. Every later call reuses that
     * instance.
     */
    private val serviceLazy: Lazy<UserApiService> =
        lazy { RetrofitManagerProvider.getManager().create(UserApiService::class.java) }

    /**
     * Creates a child account from the RegisterRequest. Unlike the login and password methods, it
     * writes no local state.
     */
    fun sendRequest(request: RegisterRequest): Observable<BaseResponse> {
        return getService().createChildAccount(request).convertMini().applySchedulers()
    }

    /**
     * The DataResponse is unwrapped by AddFollowingMapper. Subscribers therefore receive the inner
     * BaseResponse, not the envelope.
     */
    fun addFollowing(userId: String, type: String): Observable<BaseResponse> {
        return getService().addAttention(userId, type)
            .compose(SingleDataTransformer(BaseResponse::class.java))
            .map(AddFollowingMapper)
            .applySchedulers()
    }

    fun cancelFollowing(userNormalId: String, userTeacherId: String): Observable<BaseResponse> {
        return getService().deleteAttention(userNormalId, userTeacherId)
            .compose(SingleDataTransformer(BaseResponse::class.java))
            .map(CancelFollowingMapper)
            .applySchedulers()
    }

    /**
     * Child password reset sends the child's id, the new password and an SMS code. It stores
     * nothing locally, because the logged-in user's password is unchanged.
     */
    fun resetChildPassword(childUserId: String, password: String, smsCode: String): Observable<BaseResponse> {
        val request = ChildSmsRequest(childUserId, password, smsCode)
        return getService().modifyChildPassword(request).convertMini().applySchedulers()
    }

    fun changePassword(mobile: String, password: String, smsCode: String): Observable<BaseResponse> {
        val request = PhoneSmsRequest(mobile, password, smsCode)
        // doOnNext sits before applySchedulers, so the password is saved when the response emits,
        // and only if it emits. If the call fails, UserPrefs keeps the old value. The mobile
        // number and code are not stored.
        return getService().forgetPassword(request).convertMini().doOnNext(ChangePasswordCallback(password)).applySchedulers()
    }

    /**
     * The three arguments form the aliased AccountRequest. The session is first unwrapped by
     * ChildLoginMapper and then persisted by UserLoginMapper, so subscribers get only the
     * UserProfile.
     */
    fun childLogin(mobile: String, password: String, username: String): Observable<UserProfile> {
        return getService().loginByStudentUserName(ChildLoginRequest(mobile, password, username))
            .compose(SingleDataTransformer(LoginSession::class.java))
            .map(ChildLoginMapper)
            .map(UserLoginMapper())
            .applySchedulers()
    }

    fun enableModifyUser(userId: String): Observable<EnableModifyUsername> {
        return getService().enableModifyUsername(userId)
            .compose(SingleDataTransformer(EnableModifyUsername::class.java))
            .map(EnableModifyUserMapper)
            .applySchedulers()
    }

    /**
     * List endpoints use ListDataTransformer and a mapper that returns response.items, so
     * subscribers see a bare List.
     */
    fun getChildrenAccounts(userId: String): Observable<List<ChildAccount>> {
        return getService().getChildUsers(userId)
            .compose(ListDataTransformer(ChildAccount::class.java))
            .map(ChildAccountsMapper)
            .applySchedulers()
    }

    /**
     * pager is passed through unchanged, so its base and page size come from the service.
     */
    fun getCollectionsList(gradeId: String, pager: Int): Observable<List<CollectionItem>> {
        return getService().getCollectionsList(gradeId, pager)
            .compose(ListDataTransformer(CollectionItem::class.java))
            .map(CollectionsMapper)
            .applySchedulers()
    }

    fun getEventCenter(activityId: String, userId: String): Observable<EventRegistrationDetails> {
        return getService().getActivityInfoAndSignUp(activityId, userId)
            .compose(SingleDataTransformer(EventRegistrationDetails::class.java))
            .map(EventCenterMapper)
            .applySchedulers()
    }

    fun getEventCenterList(pager: Int, userId: String): Observable<List<Course>> {
        return getService().getEventCenterList(pager, userId)
            .compose(ListDataTransformer(Course::class.java))
            .map(EventCenterListMapper)
            .applySchedulers()
    }

    fun getFollowingList(gradeId: String, pager: Int): Observable<List<Following>> {
        return getService().getFollowingList(gradeId, pager)
            .compose(ListDataTransformer(Following::class.java))
            .map(FollowingListMapper)
            .applySchedulers()
    }

    fun requestSmsCode(mobile: String): Observable<BaseResponse> {
        return getService().sendSmsCode(mobile).convertMini().applySchedulers()
    }

    fun getUserInfo(userId: String): Observable<UserProfile> {
        // After unwrapping, UserInfoSaveCallback overwrites the saved user, nickname and avatar on
        // every emission. Calling this for a user other than the one logged in would therefore
        // replace the local profile.
        return getService().getUserById(userId)
            .compose(SingleDataTransformer(UserProfile::class.java))
            .map(UserInfoMapper).doOnNext(UserInfoSaveCallback)
            .applySchedulers()
    }

    /**
     * Follows the same chain as parentLogin and childLogin, differing only in the request type and
     * the unwrapping mapper.
     */
    fun loginByCode(mobile: String, code: String): Observable<UserProfile> {
        val request = SmsLoginRequest(mobile, code)
        return getService().smsCodeLogin(request)
            .compose(SingleDataTransformer(LoginSession::class.java))
            .map(CodeLoginMapper)
            .map(UserLoginMapper())
            .applySchedulers()
    }

    /**
     * Only the server call is made. This chain clears none of the local state written by
     * UserLoginMapper.
     */
    fun logout(): Observable<BaseResponse> {
        return getService().logout().convertMini().applySchedulers()
    }

    fun modifyPassword(mobile: String, password: String, smsCode: String, userId: String): Observable<BaseResponse> {
        val request = BindPhoneRequest(mobile, password, smsCode, userId)
        // Works like changePassword but sends a BindPhoneRequest carrying userId. The same
        // save-on-emit rule applies to the new password.
        return getService().modifyPassword(request).convertMini().doOnNext(ModifyPasswordCallback(password)).applySchedulers()
    }

    /**
     * The parameter named mobile is the aliased UserProfile model. It is sent unchanged to
     * modifyUser.
     */
    fun verifyMobile(mobile: ModifyUserRequest): Observable<BaseResponse> {
        return getService().modifyUser(mobile).convertMini().applySchedulers()
    }

    /**
     * Sends a UserIdentity to modifyUsername. enableModifyUser can be queried first to fetch the
     * EnableModifyUsername result.
     */
    fun updateMobile(mobile: UserIdentity): Observable<BaseResponse> {
        return getService().modifyUsername(mobile).convertMini().applySchedulers()
    }

    fun parentLogin(mobile: String, password: String): Observable<UserProfile> {
        return getService().login(LoginRequest(mobile, password))
            .compose(SingleDataTransformer(LoginSession::class.java))
            .map(ParentLoginMapper)
            .map(UserLoginMapper())
            .applySchedulers()
    }

    fun uploadAvatar(uploadAvatar: AvatarRequest): Observable<BaseResponse> {
        return getService().modifyAvatar(uploadAvatar).convertMini().applySchedulers()
    }

    /**
     * Every public method goes through here, so the service is created on first use rather than at
     * construction.
     */
    private fun getService(): UserApiService {
        return serviceLazy.value
    }

    /**
     * This and the other single-value mappers have the same body and differ only in generic types.
     * Each one returns data as it is, with no null check.
     */
    object AddFollowingMapper : Function<DataResponse<BaseResponse>, BaseResponse> {
        override fun apply(response: DataResponse<BaseResponse>): BaseResponse {
            return response.data
        }
    }

    object CancelFollowingMapper : Function<DataResponse<BaseResponse>, BaseResponse> {
        override fun apply(response: DataResponse<BaseResponse>): BaseResponse {
            return response.data
        }
    }

    /**
     * The response body is ignored. The password captured at construction, the one the user typed,
     * is what gets stored.
     */
    class ChangePasswordCallback(private val password: String) : Consumer<BaseResponse> {
        override fun accept(response: BaseResponse) {
            UserPrefs.savePassword(password)
        }
    }

    /**
     * Returns items directly. Empty or paged results pass through unchanged.
     */
    object ChildAccountsMapper : Function<ListResponse<ChildAccount>, List<ChildAccount>> {
        override fun apply(response: ListResponse<ChildAccount>): List<ChildAccount> {
            return response.items
        }
    }

    object ChildLoginMapper : Function<DataResponse<LoginSession>, LoginSession> {
        override fun apply(response: DataResponse<LoginSession>): LoginSession {
            return response.data
        }
    }

    object CodeLoginMapper : Function<DataResponse<LoginSession>, LoginSession> {
        override fun apply(response: DataResponse<LoginSession>): LoginSession {
            return response.data
        }
    }

    object CollectionsMapper : Function<ListResponse<CollectionItem>, List<CollectionItem>> {
        override fun apply(response: ListResponse<CollectionItem>): List<CollectionItem> {
            return response.items
        }
    }

    object EnableModifyUserMapper : Function<DataResponse<EnableModifyUsername>, EnableModifyUsername> {
        override fun apply(response: DataResponse<EnableModifyUsername>): EnableModifyUsername {
            return response.data
        }
    }

    object EventCenterListMapper : Function<ListResponse<Course>, List<Course>> {
        override fun apply(response: ListResponse<Course>): List<Course> {
            return response.items
        }
    }

    object EventCenterMapper : Function<DataResponse<EventRegistrationDetails>, EventRegistrationDetails> {
        override fun apply(response: DataResponse<EventRegistrationDetails>): EventRegistrationDetails {
            return response.data
        }
    }

    object FollowingListMapper : Function<ListResponse<Following>, List<Following>> {
        override fun apply(response: ListResponse<Following>): List<Following> {
            return response.items
        }
    }

    /**
     * Same as ChangePasswordCallback, kept separate for modifyPassword.
     */
    class ModifyPasswordCallback(private val password: String) : Consumer<BaseResponse> {
        override fun accept(response: BaseResponse) {
            UserPrefs.savePassword(password)
        }
    }

    object ParentLoginMapper : Function<DataResponse<LoginSession>, LoginSession> {
        override fun apply(response: DataResponse<LoginSession>): LoginSession {
            return response.data
        }
    }

    object UserInfoMapper : Function<DataResponse<UserProfile>, UserProfile> {
        override fun apply(response: DataResponse<UserProfile>): UserProfile {
            return response.data
        }
    }

    object UserInfoSaveCallback : Consumer<UserProfile> {
        /**
         * Null name or avatar becomes an empty string before reaching LocalUserInfo, while the
         * full profile goes to UserPrefs as it arrived.
         */
        override fun accept(response: UserProfile) {
            UserPrefs.saveUser(response)
            LocalUserInfo.setNickname(response.name.orEmpty())
            LocalUserInfo.setAvatar(response.avatarUrl.orEmpty())
        }
    }

    // Stores the logged-in session locally and hands the user over to the IM layer.
    class UserLoginMapper : Function<LoginSession, UserProfile> {
        /**
         * The steps run in order inside map, so every store is written before the profile reaches
         * subscribers. A fresh instance is created per login, and it holds no state.
         */
        override fun apply(response: LoginSession): UserProfile {
            val accessToken = response.accessToken
            LocalUserInfo.setAccessToken(accessToken)
            val profile = response.userInfo
            // The logged-in flag is set before the profile and ids are stored. A reader in between
            // could see the flag with the previous user's data.
            AppLocalStatus.setLoggedIn(true)
            val userId = profile.id.orEmpty()
            val nickname = profile.name.orEmpty()
            val avatar = profile.avatarUrl.orEmpty()
            val gender = profile.sex
            // A missing server signature becomes an empty string, and that is still passed to
            // TxUserSign.
            val userSig = response.txUserSign.orEmpty()
            // Only the arrival of the signature is logged, never its value.
            Log.d("XBX-IM", "server sign received")
            UserPrefs.saveUser(profile)
            LocalUserInfo.setUserId(userId)
            LocalUserInfo.setNickname(nickname)
            LocalUserInfo.setAvatar(avatar)
            val gradeId = profile.gradeId.orEmpty()
            val gradeName = profile.gradeName.orEmpty()
            // The profile's grade, or empty strings when absent, becomes the default grade for
            // grade-scoped calls such as getCollectionsList.
            UserPrefs.saveDefaultGrade(gradeId, gradeName)
            // Crash reports are tagged with the same id stored in LocalUserInfo.
            CrashReporter.setReportUserId(userId)
            TxUserSign.setUserSign(userSig)
            // The IM delegate is reset before the new user is set, so the previous account's IM
            // state does not carry over into the new login.
            ImManager.reset()
            ImManager.setUser(IMUserInfo(userId, nickname, avatar, gender))
            return profile
        }
    }

}
