/*
 * Binder that inflates a title row for TitledFilter items. Binding leaves the view untouched, so
 * every title row shows only its layout content, whatever the filter holds.
 */
package teacher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.TitledFilter
import app.ui.binding.ItemTeacherEvalTitleBinding
import com.drakeet.multitype.ItemViewBinder

class TeacherEvalTitleAdapter : ItemViewBinder<TitledFilter, TeacherEvalTitleAdapter.EvalTitleViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EvalTitleViewHolder {
        // Inflation goes through the binding's own inflateWithParent helper, with attachment set
        // to false.
        val binding = ItemTeacherEvalTitleBinding.inflateWithParent(inflater, parent, false)
        return EvalTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EvalTitleViewHolder, item: TitledFilter) {
    }

    class EvalTitleViewHolder(private val binding: ItemTeacherEvalTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
