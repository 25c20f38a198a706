/*
 * Holds a teacher's profile as Gson reads it from JSON. Each property maps to the key in its
 * annotation. The extension functions in TeacherProfileFormat turn these raw values into display
 * text and flags.
 */
package app.course

import com.google.gson.annotations.SerializedName

class TeacherProfile {

    companion object {
        const val SEX_MALE = 1
        const val SEX_FEMALE = 2
    }

    object TeacherProfileHolder

    @SerializedName("id")
    var teacherId: String? = null

    @SerializedName("education")
    var education: String? = null

    // 头像
    @SerializedName("avatarUrl")
    var avatarUrl: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("sex")
    var sex: Int? = null

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("profile")
    var profile: String? = null

    @SerializedName("currentGradeName")
    var currentGradeName: String? = null

    @SerializedName("platformGradeName")
    var platformGradeName: String? = null

    /**
     * formatPrice splits this at its first "/", so it must contain one, as in "150/hour". The text
     * before the slash is read as a whole number where it can be.
     */
    @SerializedName("unitPriceOfService")
    var unitPriceOfService: String? = null

    @SerializedName("currentSchoolName")
    var currentSchoolName: String? = null

    @SerializedName("studyMajor")
    var studyMajor: String? = null


    @SerializedName("teachingRanges")
    var teachingRanges: List<Int>? = null


    /**
     * formatSubjectShort shows only the first entry, and formatSubjects joins all entries with
     * "、".
     */
    @SerializedName("proficientSubjects")
    var proficientSubjects: List<String>? = null


    @SerializedName("tags")
    var tags: List<String>? = null

    /**
     * attention() counts only the value 1 as true, so null or any other value reads as false.
     */
    @SerializedName("isAttention")
    var isAttention: Int? = null

    @SerializedName("fansCount")
    var fansCount: Int? = null

    @SerializedName("auditionUrl")
    var auditionUrl: String? = null

    @SerializedName("auditionCoverImageUrl")
    var auditionCoverImageUrl: String? = null

    @SerializedName("teachingRange")
    var teachingRange: String? = null

    @SerializedName("verticalAvatarUrl")
    var verticalAvatarUrl: String? = null

    /**
     * Gson builds this class through its no-arg constructor, so "1" stays when the JSON has no
     * "type" key.
     */
    @SerializedName("type")
    var type: String = "1"
}
