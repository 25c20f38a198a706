/*
 * Binds CourseDetail items to a full-row course card in a MultiType list. The holder sets one
 * click listener in init, and that listener reads the course field. bind overwrites the field each
 * time the holder is reused. A tap therefore opens the course currently shown, through
 * ActivityJumper.jumpToCourse with its id and courseWay.
 */
package app.teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.CourseDetail
import app.course.formatRealPrice
import app.course.formatTeachDetail
import app.ui.ActivityJumper
import app.ui.binding.ItemTeacherTopicCourseBinding
import com.drakeet.multitype.ItemViewBinder
import image.ImageLoaderDelegate
import image.defaultHolder

/**
 * A topic course (courseType 1) on a full row: cover, name, teacher and teaching way, price.
 * Tapping the row opens the course.
 */
class TeacherSingleCourseAdapter : ItemViewBinder<CourseDetail, TeacherSingleCourseAdapter.CourseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CourseViewHolder =
        CourseViewHolder(ItemTeacherTopicCourseBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: CourseViewHolder, item: CourseDetail) {
        holder.bind(item)
    }

    class CourseViewHolder(private val binding: ItemTeacherTopicCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * lateinit: the click listener reads this, and bind must set it before the row can be
         * tapped.
         */
        private lateinit var course: CourseDetail

        init {
            binding.root.setOnClickListener {
                // courseWay picks the screen: CourseDetail.SECOND_WAY opens the live course
                // screen, and any other value, null included, opens the video course screen. A
                // null id is sent as an empty string.
                ActivityJumper.jumpToCourse(binding.root.context, course.id, course.courseWay)
            }
        }

        fun bind(item: CourseDetail) {
            course = item
            ImageLoaderDelegate.with(binding.ivImage).defaultHolder().load(item.coverImageUrl).into(binding.ivImage)
            binding.tvName.text = item.name
            binding.tvDetail.text = item.formatTeachDetail()
            binding.tvPrice.text = item.formatRealPrice()
        }
    }
}
