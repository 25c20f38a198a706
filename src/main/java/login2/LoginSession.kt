package login

import app.course.UserProfile
import com.google.gson.annotations.SerializedName

/**
 * @Description 登录态信息
 */
class LoginSession(
    //> 用户通行证
    @SerializedName("accessToken")
    val accessToken: String,
    //> 用户信息
    @SerializedName("userInfo")
    val userInfo: UserProfile,
    @SerializedName("userSig")
    var txUserSign: String? = null
)
