/*
 * Supplies item spacing for a two-span grid that mixes full-width rows with half-width cells.
 * Full-width items (span size 2) get a 10dp top gap only when they directly follow a half-width
 * cell, which separates a grid block from the next section. Half-width cells get 14dp outer and
 * top margins and 4.5dp inner margins according to their column.
 */
package teacher

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.NumberFormatUtils

class GridSpacingDecoration(private val spanSizeLookup: GridLayoutManager.SpanSizeLookup) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (spanSizeLookup.getSpanSize(pos) == 2) { // 一行的
            // pos > 0 guards the lookup of the previous item; the first item never gets the gap.
            if (pos > 0 && spanSizeLookup.getSpanSize(pos - 1) == 1) {
                outRect.set(0, NumberFormatUtils.dpToPx(10), 0, 0) // 上方增加一点
            } else {
                outRect.set(0, 0, 0, 0)
            }
        } else {
            // The span count is passed as 2 here, matching the span-size-2 check above.
            val spanIndex = spanSizeLookup.getSpanIndex(pos, 2)
            if (spanIndex == 0) {
                // Left column: 14dp outer plus 4.5dp inner. With the right column's 4.5dp, the gap
                // between columns is 9dp.
                outRect.set(NumberFormatUtils.dpToPx(14), NumberFormatUtils.dpToPx(14), NumberFormatUtils.dpToPx(4.5), 0)
            } else {
                outRect.set(NumberFormatUtils.dpToPx(4.5), NumberFormatUtils.dpToPx(14), NumberFormatUtils.dpToPx(14), 0)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return true
    }

    override fun hashCode(): Int {
        return 1
    }
}
