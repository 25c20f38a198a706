package app.order

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, since the server may leave any of them out; the annotations give the
 * JSON keys.
 */
class Appraise {

    @c_2("appraiseContent")
    var content: String? = null

    @c_2("appraiseRate")
    var rate: Int? = null

    @c_2("appraiseReply")
    var reply: String? = null

    @c_2("userNormalId")
    var normalUserId: String? = null

    @c_2("createAt")
    var createdAt: Long? = null

    @c_2("updateAt")
    var updatedAt: Long? = null

    @c_2("userNormalName")
    var normalUserName: String? = null

    @c_2("userTeacherId")
    var teacherId: String? = null

    @c_2("userTeacherName")
    var teacherName: String? = null

    @c_2("studyTime")
    var studyTime: Long? = null

    @c_2("avatarUrl")
    var avatarUrl: String? = null

    @c_2("orderId")
    var orderId: String? = null

    @c_2("outTradeNo")
    var outTradeNo: String? = null

    @c_2("packageId")
    var packageId: String? = null

    @c_2("images")
    var images: List<String>? = null

    /**
     * Rate values with a name; 3 counts as the middle band in the extensions.
     */
    companion object {
        const val RATE_BAD = 2
        const val RATE_GOOD = 4
        const val RATE_EXCELLENT = 5
    }

}
