/*
 * Binds CourseDetail items into list rows. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes each item to the holder's bind. The holder keeps the last bound course.
 * Its single click listener opens that course through ActivityJumper, using the course id and
 * courseWay.
 */
package app.course.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.CourseDetail
import app.course.formatDuration
import app.course.isVisibleDuration
import app.ui.ActivityJumper
import app.ui.binding.CourseVideoItemBinding as ItemCourseVideoBinding
import app.ui.ext.getFormattedString
import app.ui.ext.setVisible
import com.fentetia.xbx.R
import image.ImageLoaderDelegate
import image.defaultAvatar
import image.defaultHolder
import com.drakeet.multitype.ItemViewBinder

class CourseVideoAdapter : ItemViewBinder<CourseDetail, CourseVideoAdapter.CourseVideoViewHolder>() {

    override fun onBindViewHolder(holder: CourseVideoViewHolder, item: CourseDetail) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CourseVideoViewHolder {
        val binding = ItemCourseVideoBinding.inflate(inflater, parent, false)
        return CourseVideoViewHolder(binding)
    }

    class CourseVideoViewHolder(private val binding: ItemCourseVideoBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        /**
         * Set by bind. The click listener reads it at tap time, so a tap opens the course this
         * holder shows now.
         */
        private lateinit var course: CourseDetail

        init {
            binding.root.setOnClickListener {
                ActivityJumper.jumpToCourse(context, course.id, course.courseWay)
            }
        }

        fun bind(data: CourseDetail) {
            course = data
            ImageLoaderDelegate.with(binding.ivCover).defaultHolder().load(data.coverImageUrl).into(binding.ivCover)
            ImageLoaderDelegate.with(binding.ivAvatar).defaultAvatar().load(data.mainTeacherAvatar).into(binding.ivAvatar)
            binding.tvTitle.text = data.name
            // A missing teacher name becomes an empty string inside the speak_by text.
            binding.tvTeacher.text = getFormattedString(R.string.speak_by, data.mainTeacherName.orEmpty())
            // Visibility and text are both set on every bind, so a recycled row never keeps an
            // earlier course's duration.
            binding.tvTime.setVisible(data.isVisibleDuration())
            binding.tvTime.text = data.formatDuration()
        }

    }
}
