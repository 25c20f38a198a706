/*
 * List payload from data plus an optional total; code and message come from BaseResponse.
 */
package app.network2

import com.google.gson.annotations.SerializedName

class ListResponse<T>(
    @SerializedName("data") val items: List<T>,
    @SerializedName("total") val total: Int? = null,
) : BaseResponse()
