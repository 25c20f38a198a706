/*
 * Adds 10.dp() of space above and to the right of each item, and to the left of the first item
 * only.
 */
package app.course.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.dp

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)

        val space = 10.dp()

        // Every item's right gap already separates it from the next, so only position 0 needs a
        // left gap.
        val left = if (pos == 0) space else 0
        val top = space
        val right = space
        val bottom = 0

        outRect.set(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean = true

    override fun hashCode(): Int = 1
}
