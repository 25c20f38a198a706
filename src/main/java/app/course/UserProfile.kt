/*
 * Gson model of a user profile. The unprefixed @SerializedName still lands on the backing field
 * because the annotation cannot target a Kotlin property, so it behaves like the @field: form the
 * other models use. The count fields start at 0L rather than null, though a JSON null can still
 * overwrite them.
 */
package app.course

import com.google.gson.annotations.SerializedName

class UserProfile {
    @SerializedName("profile")
    var profile: String? = null

    @SerializedName("attentionCount")
    var attentionCount: Long? = 0L

    @SerializedName("avatarUrl")
    var avatarUrl: String? = null

    @SerializedName("birth")
    var birth: String? = null

    @SerializedName("cityId")
    var cityId: String? = null

    @SerializedName("cityName")
    var cityName: String? = null

    @SerializedName("createBy")
    var createBy: String? = null

    @SerializedName("detailAddress")
    var detailAddress: String? = null

    @SerializedName("districtId")
    var districtId: String? = null

    @SerializedName("districtName")
    var districtName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("familyInfoId")
    var familyInfoId: String? = null

    @SerializedName("gradeId")
    var gradeId: String? = null

    @SerializedName("gradeName")
    var gradeName: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("pid")
    var pid: String? = null
    /**
     * Null-safe: a null pid returns false, and only the exact string "0" returns true.
     */
    fun isRootPid(): Boolean {
        return pid.equals("0")
    }

    @SerializedName("provinceId")
    var provinceId: String? = null

    @SerializedName("provinceName")
    var provinceName: String? = null

    @SerializedName("qqNum")
    var qqNum: String? = null

    @SerializedName("fansCount")
    var fansCount: Long? = 0L

    @SerializedName("updateBy")
    var updateBy: String? = null

    @SerializedName("wechatNum")
    var wechatNum: String? = null

    /**
     * Non-null Int with a default of 1, which stays in place when the key is absent.
     */
    @SerializedName("sex")
    var sex: Int = 1

    @SerializedName("collectionCount")
    var collectionCount: Long? = 0L
}
