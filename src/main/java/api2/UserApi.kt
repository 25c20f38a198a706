/*
 * Retrofit endpoints for login, logout, profile and password changes, SMS codes, follow and
 * collect lists, child accounts and activities. Every method returns an Observable of the raw
 * ResponseBody, so nothing is sent until subscription, and the caller parses the result. Objects
 * marked with Body are serialized by the converter configured on the Retrofit instance. List
 * endpoints page with pageNum and a pageSize that defaults to 10.
 */
package api2

import okhttp3.ResponseBody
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
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @POST("xing-platform-app-ps/auth/app/parentStudent/smsCodeLogin")
    fun smsCodeLogin(@Body request: SmsLoginRequest): Observable<ResponseBody>

    @POST("xing-platform-app-ps/auth/app/parentStudent/studentUserNameLogin")
    fun loginByStudentUserName(@Body request: AccountRequest): Observable<ResponseBody>

    @POST("xing-platform-app-ps/auth/app/parentStudent/passwordLogin")
    fun login(@Body request: LoginRequest): Observable<ResponseBody>

    /**
     * forgetPassword is sent as a PUT with a PhoneSmsRequest body, not as a POST like the login
     * calls.
     */
    @PUT("xing-platform-app-ps/auth/app/parentStudent/forgetPassword")
    fun forgetPassword(@Body request: PhoneSmsRequest): Observable<ResponseBody>

    @GET("xing-platform-app-ps/auth/app/parentStudent/logout")
    fun logout(): Observable<ResponseBody>

    @PUT("xing-platform-app-ps/api/userNormal/modify")
    fun modifyUser(@Body request: UserProfile): Observable<ResponseBody>

    /**
     * modifyPassword takes a BindPhoneRequest body rather than a model of its own.
     */
    @PUT("xing-platform-app-ps/api/userNormal/modifyPassword")
    fun modifyPassword(@Body request: BindPhoneRequest): Observable<ResponseBody>

    @PUT("xing-platform-app-ps/api/userNormal/modifyAvatar")
    fun modifyAvatar(@Body request: AvatarRequest): Observable<ResponseBody>

    @GET("xing-platform-app-ps/api/userNormal/enableModifyUsername")
    fun enableModifyUsername(@Query("userId") userId: String): Observable<ResponseBody>

    @PUT("xing-platform-app-ps/api/userNormal/modifyUsername")
    fun modifyUsername(@Body request: UserIdentity): Observable<ResponseBody>

    /**
     * This is the only path here under a different service prefix from the other endpoints.
     */
    @GET("xing-platform-sms/oapi/sms/sendSmsCode")
    fun sendSmsCode(@Query("mobile") mobile: String): Observable<ResponseBody>

    /**
     * The argument named gradeId fills the userNormalId query parameter, here and in
     * getCollectionsList.
     */
    @GET("xing-platform-app-ps/api/userAttention/attentions")
    fun getFollowingList(
        @Query("userNormalId") gradeId: String,
        @Query("pageNum") pager: Int,
        @Query("pageSize") pagerSize: Int = 10
    ): Observable<ResponseBody>

    @GET("xing-platform-app-ps/api/userCollect/attentions")
    fun getCollectionsList(
        @Query("userNormalId") gradeId: String,
        @Query("pageNum") pager: Int,
        @Query("pageSize") pagerSize: Int = 10
    ): Observable<ResponseBody>

    @POST("xing-platform-app-ps/api/userNormal/createChildAccount")
    fun createChildAccount(@Body request: RegisterRequest): Observable<ResponseBody>

    @GET("xing-platform-app-ps/api/userNormal/getOneById")
    fun getUserById(@Query("id") userId: String): Observable<ResponseBody>

    /**
     * pageNum comes before userId here, unlike the other paged calls, so positional callers must
     * keep this order.
     */
    @GET("xing-platform-app-ps/api/activity/getActivityList")
    fun getEventCenterList(
        @Query("pageNum") pager: Int,
        @Query("userId") userId: String,
        @Query("pageSize") pagerSize: Int = 10
    ): Observable<ResponseBody>

    @GET("xing-platform-app-ps/api/activity/getActivityInfoAndSignUp")
    fun getActivityInfoAndSignUp(
        @Query("activityId") activityId: String,
        @Query("userId") userId: String
    ): Observable<ResponseBody>

    /**
     * Both userId and type are placed in the URL path and path-encoded by Retrofit, not sent as
     * query values.
     */
    @PUT("xing-platform-app-ps/api/userAttention/add/{userId}/{type}")
    fun addAttention(
        @Path("userId") userId: String,
        @Path("type") type: String
    ): Observable<ResponseBody>

    /**
     * Removing a follow is a PUT that carries both user ids as query parameters and no body.
     */
    @PUT("xing-platform-app-ps/api/userAttention/delete")
    fun deleteAttention(
        @Query("userNormalId") userNormalId: String,
        @Query("followedUserId") followedUserId: String
    ): Observable<ResponseBody>

    @GET("xing-platform-app-ps/api/userNormal/getChildUsers")
    fun getChildUsers(@Query("id") userId: String): Observable<ResponseBody>

    /**
     * Child passwords are changed with a ChildSmsRequest body, separate from modifyPassword.
     */
    @PUT("xing-platform-app-ps/api/userNormal/modifyChildPassword")
    fun modifyChildPassword(@Body request: ChildSmsRequest): Observable<ResponseBody>
}
