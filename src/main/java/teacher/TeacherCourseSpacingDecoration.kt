/*
 * Item decoration that puts a 10dp gap below every item, with no left, top or right offset. For
 * example, three stacked items end up with 10dp under each.
 */
package teacher

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.NumberFormatUtils

class TeacherCourseSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, NumberFormatUtils.dpToPx(10))
    }

    override fun equals(other: Any?): Boolean {
        return true
    }

    override fun hashCode(): Int {
        return 1
    }

}
