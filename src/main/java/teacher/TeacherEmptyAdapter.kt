/*
 * Delegate that renders an EmptyItem as an EmptyView showing a fixed string resource. The item's
 * contents are not read.
 */
package teacher

import android.content.Context
import android.view.ViewGroup
import app.course.EmptyItem
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import com.fentetia.core.ui.widget.EmptyView
import com.fentetia.xbx.R
import com.drakeet.multitype.ViewDelegate

class TeacherEmptyAdapter : ViewDelegate<EmptyItem, EmptyView>() {

    override fun onBindView(view: EmptyView, item: EmptyItem) {
        view.setEmptyText(AppContext.getString(R.string.empty_eval))
    }

    override fun onCreateView(context: Context): EmptyView {
        val view = EmptyView(context)
        // Fixed 288dp height at full width, so the empty state keeps the same block size instead
        // of wrapping its text.
        val height = NumberFormatUtils.dpToPx(288)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return view
    }
}
