package app.role

import app.R
import app.ui.ext.getString

/**
 * Labels come from string resources, so they follow the app's locale.
 */
object RoleText {
    /** The label of an IM user's role: 1 teacher, 2 course consultant; empty for any other. */
    fun nameOf(role: Int): String = when (role) {
        1 -> getString(R.string.role_teacher)
        2 -> getString(R.string.role_consultant)
        else -> ""
    }
}
