/*
 * Gson model for the code and message shared by the response types.
 */
package app.network2

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName("message")
    var message: String? = null

    @SerializedName("code")
    var code: String? = null
}
