/*
 * Gson model for code, status, message and error. The setters are private, so only Gson reflection
 * fills these fields.
 */
package app.network2

import com.google.gson.annotations.SerializedName

/**
 * 网络请求结果
 */
class ServerResult {

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("error")
    var error: String? = null
        private set
}
