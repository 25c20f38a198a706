package app.course

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are mutable and nullable except sex, which defaults to 1 when the JSON omits it.
 */
class UserProfile {
    @c_2("profile")
    var profile: String? = null

    /**
     * Counts start at 0 but may still be set to null by deserialisation.
     */
    @c_2("attentionCount")
    var attentionCount: Long? = 0L

    @c_2("avatarUrl")
    var avatarUrl: String? = null

    @c_2("birth")
    var birth: String? = null

    @c_2("cityId")
    var cityId: String? = null

    @c_2("cityName")
    var cityName: String? = null

    @c_2("createBy")
    var createBy: String? = null

    @c_2("detailAddress")
    var detailAddress: String? = null

    @c_2("districtId")
    var districtId: String? = null

    @c_2("districtName")
    var districtName: String? = null

    @c_2("email")
    var email: String? = null

    @c_2("familyInfoId")
    var familyInfoId: String? = null

    @c_2("gradeId")
    var gradeId: String? = null

    @c_2("gradeName")
    var gradeName: String? = null

    @c_2("id")
    var id: String? = null

    @c_2("mobile")
    var mobile: String? = null

    @c_2("password")
    var password: String? = null

    @c_2("name")
    var name: String? = null

    @c_2("pid")
    var pid: String? = null
    /**
     * Null pid gives false, since only the exact string "0" matches.
     */
    fun isRootPid(): Boolean {
        return pid.equals("0")
    }

    @c_2("provinceId")
    var provinceId: String? = null

    @c_2("provinceName")
    var provinceName: String? = null

    @c_2("qqNum")
    var qqNum: String? = null

    @c_2("fansCount")
    var fansCount: Long? = 0L

    @c_2("updateBy")
    var updateBy: String? = null

    @c_2("wechatNum")
    var wechatNum: String? = null

    /**
     * Non-null Int, so a missing field keeps the default 1 rather than null.
     */
    @c_2("sex")
    var sex: Int = 1

    @c_2("collectionCount")
    var collectionCount: Long? = 0L
}
