/*
 * Gson-mapped subject with a nullable id and name.
 */
package app.course

import com.google.gson.annotations.SerializedName

class Subject {

    @SerializedName("id")
    var subjectId: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Labels subjectId as id, matching its JSON key.
     */
    override fun toString(): String {
        return "Subject(id=$subjectId, name=$name)"
    }
}
