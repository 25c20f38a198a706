/*
 * Holds one appraisal of an order as Gson deserializes it. Each property reads the JSON key named
 * in its @SerializedName, so a property can be renamed freely but changing an annotation string
 * changes which key it reads. Every field is nullable, and any key absent from the JSON leaves its
 * field null.
 */
package app.order

import com.google.gson.annotations.SerializedName

class Appraise {

    @SerializedName("appraiseContent")
    var content: String? = null

    @SerializedName("appraiseRate")
    var rate: Int? = null

    @SerializedName("appraiseReply")
    var reply: String? = null

    @SerializedName("userNormalId")
    var normalUserId: String? = null

    @SerializedName("createAt")
    var createdAt: Long? = null

    @SerializedName("updateAt")
    var updatedAt: Long? = null

    @SerializedName("userNormalName")
    var normalUserName: String? = null

    @SerializedName("userTeacherId")
    var teacherId: String? = null

    @SerializedName("userTeacherName")
    var teacherName: String? = null

    @SerializedName("studyTime")
    var studyTime: Long? = null

    @SerializedName("avatarUrl")
    var avatarUrl: String? = null

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("outTradeNo")
    var outTradeNo: String? = null

    @SerializedName("packageId")
    var packageId: String? = null

    @SerializedName("images")
    var images: List<String>? = null

    /**
     * RATE_GOOD is the cutoff that rateIcon and rateLabel use; a rate above it counts as high.
     */
    companion object {
        const val RATE_BAD = 2
        const val RATE_GOOD = 4
        const val RATE_EXCELLENT = 5
    }

}
