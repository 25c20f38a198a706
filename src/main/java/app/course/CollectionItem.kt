package app.course

import com.google.gson.annotations.SerializedName as c_2

/**收藏列表单项*/
class CollectionItem(
    @field:c_2("collectThingId") val collectThingId: String?,
    @field:c_2("collectType") val collectType: Int?,
    @field:c_2("courseName") val courseName: String?,
    @field:c_2("coverImageUrl") val coverImageUrl: String?,
    @field:c_2("createAt") val createAt: String?,
    @field:c_2("createBy") val createBy: String?,
    @field:c_2("duration") val duration: Long?,
    @field:c_2("mainTeacherAvatar") val mainTeacherAvatar: String?,
    @field:c_2("mainTeacherId") val mainTeacherId: String?,
    @field:c_2("mainTeacherName") val mainTeacherName: String?,
    @field:c_2("updateAt") val updateAt: String?,
    @field:c_2("updateBy") val updateBy: String?,
    @field:c_2("userNormalId") val userNormalId: String?,
    @field:c_2("userNormalName") val userNormalName: String?,
    @field:c_2("videoName") val videoName: String?
)
