/*
 * Renders a course row and opens the course when the row is tapped. onBindViewHolder forwards each
 * CourseDetail to the holder. The holder stores the course and fills in the cover, title, teacher
 * line and price. The click listener is set once in the holder's init and reads the stored course,
 * so it always acts on the last bound item.
 */
package teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.CourseDetail
import app.course.realPrice
import app.ui.ActivityJumper
import app.ui.binding.TeacherLiteracyCourseBinding as ItemTeacherLiteracyCourseBinding
import app.ui.ext.AppContext
import com.fentetia.xbx.R
import image.ImageLoaderDelegate
import image.defaultHolder
import com.drakeet.multitype.ItemViewBinder

class TeacherLiteracyAdapter : ItemViewBinder<CourseDetail, TeacherLiteracyAdapter.LiteracyViewHolder>() {

    override fun onBindViewHolder(holder: LiteracyViewHolder, item: CourseDetail) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LiteracyViewHolder {
        val binding = ItemTeacherLiteracyCourseBinding.inflate(inflater, parent, false)
        return LiteracyViewHolder(binding)
    }

    class LiteracyViewHolder(private val binding: ItemTeacherLiteracyCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in bind; a tap before the first bind would find it uninitialised.
         */
        private lateinit var course: CourseDetail
        private val context = binding.root.context

        init {
            binding.root.setOnClickListener {
                // Passes the course's id and courseWay, letting ActivityJumper choose the
                // destination.
                ActivityJumper.jumpToCourse(context, course.id, course.courseWay)
            }
        }

        fun bind(course: CourseDetail) {
            this.course = course
            ImageLoaderDelegate.with(binding.ivImage).defaultHolder().load(course.coverImageUrl).into(binding.ivImage)
            binding.tvTitle.text = course.name
            // A missing teacher name becomes an empty string inside the formatted text.
            binding.tvTeacher.text = AppContext.getFormattedString(R.string.teach_by, course.mainTeacherName.orEmpty())
            // Shows the price from realPrice(), not a raw field, formatted with a unit string.
            binding.tvPrice.text = AppContext.getFormattedString(R.string.price_unit, course.realPrice())
        }
    }
}
