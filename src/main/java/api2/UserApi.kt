package api2

import okhttp3.ResponseBody as h0_2
import app.model.AccountRequest
import app.model.AvatarRequest
import app.model.BindPhoneRequest
import app.model.ChildSmsRequest
import app.model.LoginRequest
import app.model.PhoneSmsRequest
import app.model.RegisterRequest
import app.model.SmsLoginRequest
import app.model.UserIdentity
import app.model.UserProfile
import io.reactivex.rxjava3.core.Observable as i0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * Login, password and SMS routes send a request body; list routes page with pageNum plus pageSize,
 * which defaults to 10.
 */
interface UserApi {
    /**
     * auth routes are used before a token exists, unlike the api routes below.
     */
    @o_2("xing-platform-app-ps/auth/app/parentStudent/smsCodeLogin")
    fun smsCodeLogin(@a_2 request: SmsLoginRequest): i0_2<h0_2>

    @o_2("xing-platform-app-ps/auth/app/parentStudent/studentUserNameLogin")
    fun loginByStudentUserName(@a_2 request: AccountRequest): i0_2<h0_2>

    @o_2("xing-platform-app-ps/auth/app/parentStudent/passwordLogin")
    fun login(@a_2 request: LoginRequest): i0_2<h0_2>

    @p_2("xing-platform-app-ps/auth/app/parentStudent/forgetPassword")
    fun forgetPassword(@a_2 request: PhoneSmsRequest): i0_2<h0_2>

    @f_2("xing-platform-app-ps/auth/app/parentStudent/logout")
    fun logout(): i0_2<h0_2>

    @p_2("xing-platform-app-ps/api/userNormal/modify")
    fun modifyUser(@a_2 request: UserProfile): i0_2<h0_2>

    @p_2("xing-platform-app-ps/api/userNormal/modifyPassword")
    fun modifyPassword(@a_2 request: BindPhoneRequest): i0_2<h0_2>

    @p_2("xing-platform-app-ps/api/userNormal/modifyAvatar")
    fun modifyAvatar(@a_2 request: AvatarRequest): i0_2<h0_2>

    @f_2("xing-platform-app-ps/api/userNormal/enableModifyUsername")
    fun enableModifyUsername(@t_2("userId") userId: String): i0_2<h0_2>

    @p_2("xing-platform-app-ps/api/userNormal/modifyUsername")
    fun modifyUsername(@a_2 request: UserIdentity): i0_2<h0_2>

    /**
     * Hits the SMS service rather than the app service prefix.
     */
    @f_2("xing-platform-sms/oapi/sms/sendSmsCode")
    fun sendSmsCode(@t_2("mobile") mobile: String): i0_2<h0_2>

    /**
     * The argument named gradeId actually carries the user id sent as userNormalId.
     */
    @f_2("xing-platform-app-ps/api/userAttention/attentions")
    fun getFollowingList(
        @t_2("userNormalId") gradeId: String,
        @t_2("pageNum") pager: Int,
        @t_2("pageSize") pagerSize: Int = 10
    ): i0_2<h0_2>

    /**
     * Same mislabelled argument: it is sent as userNormalId.
     */
    @f_2("xing-platform-app-ps/api/userCollect/attentions")
    fun getCollectionsList(
        @t_2("userNormalId") gradeId: String,
        @t_2("pageNum") pager: Int,
        @t_2("pageSize") pagerSize: Int = 10
    ): i0_2<h0_2>

    @o_2("xing-platform-app-ps/api/userNormal/createChildAccount")
    fun createChildAccount(@a_2 request: RegisterRequest): i0_2<h0_2>

    @f_2("xing-platform-app-ps/api/userNormal/getOneById")
    fun getUserById(@t_2("id") userId: String): i0_2<h0_2>

    /**
     * pageNum comes before userId in the argument order, unlike the other paged calls.
     */
    @f_2("xing-platform-app-ps/api/activity/getActivityList")
    fun getEventCenterList(
        @t_2("pageNum") pager: Int,
        @t_2("userId") userId: String,
        @t_2("pageSize") pagerSize: Int = 10
    ): i0_2<h0_2>

    @f_2("xing-platform-app-ps/api/activity/getActivityInfoAndSignUp")
    fun getActivityInfoAndSignUp(
        @t_2("activityId") activityId: String,
        @t_2("userId") userId: String
    ): i0_2<h0_2>

    /**
     * Both values are placed in the path, so they must be non-empty and URL-safe.
     */
    @p_2("xing-platform-app-ps/api/userAttention/add/{userId}/{type}")
    fun addAttention(
        @s_2("userId") userId: String,
        @s_2("type") type: String
    ): i0_2<h0_2>

    /**
     * Parameters go in the query, not the body, even though this is the same verb as add.
     */
    @p_2("xing-platform-app-ps/api/userAttention/delete")
    fun deleteAttention(
        @t_2("userNormalId") userNormalId: String,
        @t_2("followedUserId") followedUserId: String
    ): i0_2<h0_2>

    @f_2("xing-platform-app-ps/api/userNormal/getChildUsers")
    fun getChildUsers(@t_2("id") userId: String): i0_2<h0_2>

    @p_2("xing-platform-app-ps/api/userNormal/modifyChildPassword")
    fun modifyChildPassword(@a_2 request: ChildSmsRequest): i0_2<h0_2>
}
