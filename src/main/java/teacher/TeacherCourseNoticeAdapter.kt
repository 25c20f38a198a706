/*
 * Multitype binder for a notice row whose item type is Unit. Because the item carries no data,
 * binding does nothing and the row shows only what its layout defines.
 */
package teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TeacherCourseNoticeBinding as ItemTeacherCourseNoticeBinding
import com.drakeet.multitype.ItemViewBinder

class TeacherCourseNoticeAdapter : ItemViewBinder<Unit, TeacherCourseNoticeAdapter.NoticeViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NoticeViewHolder {
        val binding = ItemTeacherCourseNoticeBinding.inflate(inflater, parent, false)
        return NoticeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, item: Unit) {

    }

    /**
     * Holds the binding but reads nothing from it.
     */
    class NoticeViewHolder(private val binding: ItemTeacherCourseNoticeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
