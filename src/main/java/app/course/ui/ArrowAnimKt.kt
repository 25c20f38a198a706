/*
 * Animates the view's rotation over 200 ms to 180 degrees when expanded or back to 0 otherwise,
 * and returns the flag it was given.
 */
package app.course.ui

import android.view.View

fun View.rotateArrow(isExpanded: Boolean): Boolean {
    if (isExpanded) {
        animate()
            .setDuration(200)
            .rotation(180f)
        return true
    } else {
        animate()
            .setDuration(200)
            .rotation(0f)
        return false
    }
}
