/*
 * Displays a DetailResult as a tappable image banner: binding loads data.data.imageUrl with the
 * default placeholder, and a tap opens the H5 page for that same data.data object.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.DetailResult
import app.ui.ActivityJumper
import app.ui.binding.RecommendAdBinding as ItemRecommendAdBinding
import com.drakeet.multitype.ItemViewBinder
import image.ImageLoaderDelegate
import image.defaultHolder

class RecommendAdAdapter : ItemViewBinder<DetailResult, RecommendAdAdapter.RecommendAdViewHolder>() {

    override fun onBindViewHolder(holder: RecommendAdViewHolder, item: DetailResult) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendAdViewHolder {
        val binding = ItemRecommendAdBinding.inflate(inflater, parent, false)
        return RecommendAdViewHolder(binding)
    }

    class RecommendAdViewHolder(private val binding: ItemRecommendAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        /**
         * Holds the item from the latest bind so the listener created once in init opens the page
         * for the current row rather than the first one bound; a tap before any bind would throw
         * because the field is lateinit.
         */
        private lateinit var bannerData: DetailResult

        init {
            binding.root.setOnClickListener {
                ActivityJumper.openH5Page(context, bannerData.data)
            }
        }

        fun bind(data: DetailResult) {
            bannerData = data
            ImageLoaderDelegate.with(binding.image).defaultHolder().load(data.data.imageUrl)
                .into(binding.image)
        }
    }
}
