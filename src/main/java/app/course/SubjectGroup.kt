/*
 * Subject group read from JSON; isSelected has no SerializedName and defaults to false.
 */
package app.course

import com.google.gson.annotations.SerializedName

class SubjectGroup {

    @SerializedName("id")
    var groupId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("subjectList")
    var subjectList: List<Subject>? = null

    var isSelected: Boolean = false
}
