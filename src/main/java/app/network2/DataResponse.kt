/*
 * Response with one data payload of type T, plus code and message.
 */
package app.network2

import com.google.gson.annotations.SerializedName

class DataResponse<T>(@SerializedName("data") val data: T) : BaseResponse()
