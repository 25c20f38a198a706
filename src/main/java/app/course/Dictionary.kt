/*
 * Gson-mapped dictionary entry that holds its code and its child subject groups.
 */
package app.course

import com.google.gson.annotations.SerializedName

class Dictionary {

    @SerializedName("dicEncode")
    var encode: String? = null

    @SerializedName("dictionaryChilds")
    var children: List<SubjectGroup>? = null
}
