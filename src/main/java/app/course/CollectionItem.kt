package app.course

import com.google.gson.annotations.SerializedName

/**收藏列表单项*/
class CollectionItem(
    @field:SerializedName("collectThingId") val collectThingId: String?,
    @field:SerializedName("collectType") val collectType: Int?,
    @field:SerializedName("courseName") val courseName: String?,
    @field:SerializedName("coverImageUrl") val coverImageUrl: String?,
    @field:SerializedName("createAt") val createAt: String?,
    @field:SerializedName("createBy") val createBy: String?,
    @field:SerializedName("duration") val duration: Long?,
    @field:SerializedName("mainTeacherAvatar") val mainTeacherAvatar: String?,
    @field:SerializedName("mainTeacherId") val mainTeacherId: String?,
    @field:SerializedName("mainTeacherName") val mainTeacherName: String?,
    @field:SerializedName("updateAt") val updateAt: String?,
    @field:SerializedName("updateBy") val updateBy: String?,
    @field:SerializedName("userNormalId") val userNormalId: String?,
    @field:SerializedName("userNormalName") val userNormalName: String?,
    @field:SerializedName("videoName") val videoName: String?
)
