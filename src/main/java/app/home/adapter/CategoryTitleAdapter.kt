/*
 * Renders a TitledFilter as a section header with a title and an optional all link; tapping the
 * link calls the adapter's block with the filter's id. Each view holder keeps the last bound item,
 * so its one click listener, set at creation, reports the row currently shown even after
 * recycling.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.TitledFilter
import app.ui.binding.CategoryTitleBinding as ItemCategoryTitleBinding
import app.ui.ext.setVisible
import com.drakeet.multitype.ItemViewBinder

class CategoryTitleAdapter(private val block: (Int) -> Unit) :
    ItemViewBinder<TitledFilter, CategoryTitleAdapter.CategoryTitleViewHolder>() {

    override fun onBindViewHolder(holder: CategoryTitleViewHolder, item: TitledFilter) {
        holder.bindTitle(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CategoryTitleViewHolder {
        val binding = ItemCategoryTitleBinding.inflate(inflater, parent, false)
        return CategoryTitleViewHolder(binding, block)
    }

    class CategoryTitleViewHolder(
        private val binding: ItemCategoryTitleBinding,
        block: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bindTitle and read by the click listener, so the link must not be tapped before
         * the first bind or the lateinit access throws.
         */
        private lateinit var data: TitledFilter

        init {
            binding.tvAll.setOnClickListener {
                block(data.id)
            }
        }

        fun bindTitle(title: TitledFilter) {
            data = title
            binding.tvTitle.text = title.title
            binding.tvAll.setVisible(title.showAll)
        }
    }
}
