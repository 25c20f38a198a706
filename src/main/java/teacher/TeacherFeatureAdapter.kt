/*
 * Binder for TeacherProfileHolder items that inflates a feature row. The holder keeps the binding,
 * but onBindViewHolder writes nothing to it. Each row therefore shows only its layout's static
 * content, whatever the item holds.
 */
package teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.TeacherProfile
import app.ui.binding.TeacherCourseFeatureBinding as ItemTeacherCourseFeatureBinding
import com.drakeet.multitype.ItemViewBinder

class TeacherFeatureAdapter : ItemViewBinder<TeacherProfile.TeacherProfileHolder, TeacherFeatureAdapter.FeatureViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeatureViewHolder {
        val binding = ItemTeacherCourseFeatureBinding.inflate(inflater, parent, false)
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, item: TeacherProfile.TeacherProfileHolder) {

    }

    class FeatureViewHolder(private val binding: ItemTeacherCourseFeatureBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
