/*
 * Gson-mapped note with a nullable name and content.
 */
package app.course

import com.google.gson.annotations.SerializedName

class Note {

    @SerializedName("content")
    var content: String? = null

    @SerializedName("name")
    var name: String? = null
}
