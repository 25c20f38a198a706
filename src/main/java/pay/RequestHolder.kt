package pay

import com.google.gson.annotations.SerializedName

/** 保存发送给微信的持有者 */
class RequestHolder(
    /** 唯一id */
    @SerializedName("holderId")
    val holderId: Int
)
