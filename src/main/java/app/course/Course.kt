package app.course

import com.google.gson.annotations.SerializedName

/**
 * @property courseId 课程id
 * @property createAt 创建时间
 * @property createBy 创建人id
 * @property endTime 结束时间
 * @property headerImageUrl 封面图片地址
 * @property name 课程名称
 * @property recommendCommission 推荐佣金
 * @property signUpType 报名类型
 * @property startTime 开始时间
 * @property status 课程状态
 * @property type 类型
 * @property unifiedPrice 价格
 * @property updateAt 更新时间
 * @property updateBy 更新人id
 */
class Course(
    @SerializedName("createAt")
    val createAt: Long?,
    @SerializedName("createBy")
    val createBy: String?,
    @SerializedName("endTime")
    val endTime: Long?,
    @SerializedName("headerImageUrl")
    val headerImageUrl: String?,
    @SerializedName("id")
    val courseId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("recommendCommission")
    val recommendCommission: Int?,
    @SerializedName("shareDesc")
    val shareDesc: String?,
    @SerializedName("shareImageUrl")
    val shareImageUrl: String?,
    @SerializedName("shareTitle")
    val shareTitle: String?,

    @SerializedName("signUpCount")
    val signUpCount: Int?,
    @SerializedName("signUpType")
    val signUpType: Int?,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("unifiedPrice")
    val unifiedPrice: Int?,
    @SerializedName("updateAt")
    val updateAt: Long?,
    @SerializedName("updateBy")
    val updateBy: String?,
    @SerializedName("visitCount")
    val visitCount: Int?
) {
    /**
     * These values are compared against signUpType; other numbers have no named constant here.
     */
    companion object{

        const val SIGN_UP_TYPE_ONE = 1
        const val SIGN_UP_TYPE_TWO = 2
    }
}
