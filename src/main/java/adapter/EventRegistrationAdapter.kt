/*
 * Binds Course items into rows that show a name and a header image. The whole row and the
 * tvSeeDetails view both open EventRegistrationDetailsActivity with the course id of the item last
 * bound to the holder, so either tap leads to the same screen.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.Course
import app.ui.binding.EventRegistrationItemBinding as ItemEventRegistrationBinding
import com.drakeet.multitype.ItemViewBinder
import com.fentetia.xbx.pager.user.EventRegistrationDetailsActivity
import image.ImageLoaderDelegate
import image.defaultHolder

class EventRegistrationAdapter : ItemViewBinder<Course, EventRegistrationAdapter.EventRegistrationViewHolder>() {

    override fun onBindViewHolder(holder: EventRegistrationViewHolder, item: Course) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EventRegistrationViewHolder {
        return EventRegistrationViewHolder(ItemEventRegistrationBinding.inflate(inflater, parent, false))
    }

    class EventRegistrationViewHolder(val binding: ItemEventRegistrationBinding) : RecyclerView.ViewHolder(binding.root){

        private val context = binding.root.context

        /**
         * Assigned in bind; the listeners set up once in init read it only when clicked, so a
         * reused holder opens its current course.
         */
        private lateinit var eventCenter: Course


        init {
            // A null courseId is passed on as an empty string.
            binding.root.setOnClickListener { EventRegistrationDetailsActivity.start(context, eventCenter.courseId ?: "") }
            binding.tvSeeDetails.setOnClickListener {
                EventRegistrationDetailsActivity.start(context, eventCenter.courseId ?: "")
            }
        }

        fun bind(item: Course) {
            eventCenter = item

            binding.tvName.text = item.name ?: ""

            ImageLoaderDelegate
                .with(binding.ivImage)
                .defaultHolder()
                .load(item.headerImageUrl)
                .into(binding.ivImage)

        }
    }

}
