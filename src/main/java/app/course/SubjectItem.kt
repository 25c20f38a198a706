/*
 * Flat selectable item built from a SubjectGroup by adapt().
 */
package app.course

class SubjectItem {

    var subjectId: String? = null

    var selected: Boolean = false

    var name: String = ""
}
