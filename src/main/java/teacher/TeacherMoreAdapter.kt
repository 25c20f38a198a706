/*
 * Binder for a "more" row that opens the evaluation list for one teacher. The teacherId comes from
 * the constructor and is handed to every holder it creates. The Placeholder item carries nothing,
 * so binding does nothing.
 */
package teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.Placeholder
import app.ui.binding.TeacherMoreBinding as ItemTeacherMoreBinding
import com.fentetia.order.pager.EvalListActivity
import com.drakeet.multitype.ItemViewBinder

class TeacherMoreAdapter(private val teacherId: String) : ItemViewBinder<Placeholder, TeacherMoreAdapter.MoreViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MoreViewHolder {
        val binding = ItemTeacherMoreBinding.inflate(inflater, parent, false)
        return MoreViewHolder(binding, teacherId)
    }


    override fun onBindViewHolder(holder: MoreViewHolder, item: Placeholder) {
    }

    /**
     * teacherId is captured by the click listener rather than stored as a field.
     */
    class MoreViewHolder(private val binding: ItemTeacherMoreBinding, teacherId: String) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        init {
            binding.tvMore.setOnClickListener {
                // Every tap opens the list for the same teacher this adapter was built with.
                EvalListActivity.start(context, teacherId)
            }
        }
    }

}
