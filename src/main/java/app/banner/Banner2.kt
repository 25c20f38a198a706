/*
 * Gson-mapped banner record whose fields are each read from the JSON key named in their
 * annotation; all strings may be null, and the two integer fields start with defaults.
 */
package app.banner

import com.google.gson.annotations.SerializedName

class Banner2 {
    companion object {
        const val TYPE_CODE: String = "3"
    }

    @SerializedName("id")
    var id: String? = null

    @SerializedName("targetId")
    var targetId: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null //图片url

    @SerializedName("targetType")
    var targetType: String? = null //导向类型

    @SerializedName("targetUrl")
    var targetUrl: String? = null //链接url

    @SerializedName("themeName")
    var themeName: String? = null //主题名称

    @SerializedName("publishStatus")
    var publishStatus: Int? = 0 //发布状态

    /**
     * Declared as a non-null Int starting at 1, while publishStatus may be null.
     */
    @SerializedName("popRule")
    var popRule: Int = 1 //弹出规则
}
