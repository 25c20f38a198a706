/*
 * Maps a SubjectGroup to a new SubjectItem, turning a null name or id into an empty string.
 */
package app.course

fun SubjectGroup.adapt() =
    SubjectItem()
        .also {
            it.selected = isSelected
            it.name     = name ?: ""
            it.subjectId= groupId ?: ""
        }
