package app.banner

import com.google.gson.annotations.SerializedName as c_2

class Banner2 {
    companion object {
        /**
         * The type code is a string, not a number.
         */
        const val TYPE_CODE: String = "3"
    }

    /**
     * Every field is mapped by an explicit serialized name so that renaming the Kotlin property
     * leaves the wire format unchanged.
     */
    @c_2("id")
    var id: String? = null

    @c_2("targetId")
    var targetId: String? = null

    @c_2("imageUrl")
    var imageUrl: String? = null //图片url

    @c_2("targetType")
    var targetType: String? = null //导向类型

    @c_2("targetUrl")
    var targetUrl: String? = null //链接url

    @c_2("themeName")
    var themeName: String? = null //主题名称

    @c_2("publishStatus")
    var publishStatus: Int? = 0 //发布状态

    @c_2("popRule")
    var popRule: Int = 1 //弹出规则
}
