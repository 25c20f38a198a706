/*
 * Gson model holding the url field of a response body.
 */
package app.network2

import com.google.gson.annotations.SerializedName

class RequestUrl(@SerializedName("url") val url: String)
