/*
 * Mutable user profile that Gson reads from or writes to JSON, with each property bound to its key
 * by @SerializedName. Every property is nullable and starts null, so any key missing from a
 * payload stays null.
 */
package app.model

import com.google.gson.annotations.SerializedName

class UserProfile {
    @SerializedName("id")
    var id: String? = null         //用户id
    @SerializedName("name")
    var name: String? = null       //用户名
    @SerializedName("mobile")
    var mobile: String? = null
    /**
     * Numeric fields are Int? so that an absent key stays null rather than reading as 0.
     */
    @SerializedName("sex")
    var sex: Int? = null
    @SerializedName("pid")
    var pid: Int? = null
    @SerializedName("imOnlineStatus")
    var imOnlineStatus: Int? = null
    @SerializedName("avatarUrl")
    var avatarUrl: String? = null
    @SerializedName("password")
    var password: String? = null
    /**
     * Grade and each address level keep an id and a name as separate strings, so setting one does
     * not update the other.
     */
    @SerializedName("gradeId")
    var gradeId: String? = null
    @SerializedName("gradeName")
    var gradeName: String? = null
    @SerializedName("provinceId")
    var provinceId: String? = null
    @SerializedName("provinceName")
    var provinceName: String? = null
    @SerializedName("cityId")
    var cityId: String? = null
    @SerializedName("cityName")
    var cityName: String? = null
    @SerializedName("districtId")
    var districtId: String? = null
    @SerializedName("districtName")
    var districtName: String? = null
    @SerializedName("detailAddress")
    var detailAddress: String? = null
    @SerializedName("imImportStatus")
    var imImportStatus: Int? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("wechatNum")
    var wechatNum: String? = null
    @SerializedName("qqNum")
    var qqNum: String? = null
    /**
     * birth is kept as a plain string, and no date parsing happens here.
     */
    @SerializedName("birth")
    var birth: String? = null
    @SerializedName("familySituation")
    var familySituation: String? = null
    @SerializedName("personalityAnalysis")
    var personalityAnalysis: String? = null
    @SerializedName("learningSituation")
    var learningSituation: String? = null
    @SerializedName("profile")
    var profile: String? = null
}
