/*
 * Shows the lessons of an opened schedule group as rows with a name and a time range.
 * LiveCourseGroupAdapter registers it for Schedule in its nested list.
 */
package app.course.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.Schedule
import app.course.formatEndTime
import app.course.formatStartTime
import app.ui.binding.LiveCourseSubLiveItemBinding as ItemLiveCourseSubLiveBinding
import app.ui.ext.getFormattedString
import com.fentetia.xbx.R
import com.drakeet.multitype.ItemViewBinder

class SubLiveAdapter : ItemViewBinder<Schedule, SubLiveAdapter.SubLiveViewHolder>() {

    override fun onBindViewHolder(holder: SubLiveViewHolder, item: Schedule) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SubLiveViewHolder {
        val binding = ItemLiveCourseSubLiveBinding.inflate(inflater, parent, false)
        return SubLiveViewHolder(binding)
    }

    class SubLiveViewHolder(private val binding: ItemLiveCourseSubLiveBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Schedule) {
            binding.tvSubTitle.text = item.name
            // Uses the same course_live_time string as the group row, filled with the lesson's own
            // start and end times.
            val time = getFormattedString(R.string.course_live_time, item.formatStartTime(), item.formatEndTime())
            binding.tvTime.text = time
        }

    }
}
