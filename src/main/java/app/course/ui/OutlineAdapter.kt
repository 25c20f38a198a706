/*
 * Shows a single outline row with a formatted lesson count. onCreateViewHolder inflates the
 * layout, and onBindViewHolder writes the count straight into the text view.
 */
package app.course.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LiveCourseOutlineItemBinding as ItemLiveCourseOutlineBinding
import app.ui.ext.getFormattedString
import com.fentetia.xbx.R
import com.drakeet.multitype.ItemViewBinder

class OutlineAdapter : ItemViewBinder<OutlineCountItem, OutlineAdapter.OutlineViewHolder>() {

    override fun onBindViewHolder(holder: OutlineViewHolder, item: OutlineCountItem) {
        // The count is formatted into the course_outline_count string; zero shows as is.
        holder.binding.tvCount.text = getFormattedString(R.string.course_outline_count, item.count)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OutlineViewHolder {
        val binding = ItemLiveCourseOutlineBinding.inflate(inflater, parent, false)
        return OutlineViewHolder(binding)
    }

    /**
     * The binding is public so onBindViewHolder can set its text directly.
     */
    class OutlineViewHolder(val binding: ItemLiveCourseOutlineBinding) :
        RecyclerView.ViewHolder(binding.root)
}
