/*
 * Shows a placeholder row when a recommendation list is empty, with a hint and a button offering
 * other content; which texts appear depends on the TypeHolder's type. The inner view holder
 * reaches the adapter's block and passes it the bound type when the button is tapped, so the
 * caller decides what to load.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.TypeHolder
import app.ui.binding.ItemHomeEmptyRecommendBinding
import app.ui.ext.getString
import com.drakeet.multitype.ItemViewBinder
import com.fentetia.xbx.R

class EmptyRecommendAdapter(val block: (Int) -> Unit) :
    ItemViewBinder<TypeHolder, EmptyRecommendAdapter.EmptyRecommendViewHolder>() {

    override fun onBindViewHolder(holder: EmptyRecommendViewHolder, item: TypeHolder) {
        holder.bindEmpty(item)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyRecommendViewHolder {
        val binding = ItemHomeEmptyRecommendBinding.inflate(inflater, parent, false)
        return EmptyRecommendViewHolder(binding)
    }


    inner class EmptyRecommendViewHolder(val binding: ItemHomeEmptyRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced on every bind, so a recycled holder's tap reports the type of the row it
         * currently shows; tapping before any bind would throw.
         */
        private lateinit var empty: TypeHolder

        init {
            binding.tvShowAll.setOnClickListener {
                block(empty.type)
            }
        }

        fun bindEmpty(item: TypeHolder) {
            empty = item

            when (item.type) {
                // type 10 is the empty teacher recommendation
                10 -> {
                    binding.tvHint.text = getString(R.string.empty_recommend_teacher)
                    binding.tvShowAll.text = getString(R.string.get_other_teacher)
                }

                else -> {
                    binding.tvHint.text = getString(R.string.empty_recommend_video)
                    binding.tvShowAll.text = getString(R.string.get_other_video)
                }
            }
        }


    }
}
