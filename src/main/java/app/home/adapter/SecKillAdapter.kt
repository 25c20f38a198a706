/*
 * Renders a ListResult as an image banner in a list; binding loads data.data.imageUrl into ivImage
 * with the default placeholder, and tapping the row opens the H5 page described by the same
 * data.data object.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.course.ListResult
import app.ui.ActivityJumper
import app.ui.binding.ItemHomeSecKillBinding
import com.drakeet.multitype.ItemViewBinder
import image.ImageLoaderDelegate
import image.defaultHolder

class SecKillAdapter : ItemViewBinder<ListResult, SecKillAdapter.SecKillViewHolder>() {
    override fun onBindViewHolder(holder: SecKillViewHolder, item: ListResult) {
        holder.bind(item)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SecKillViewHolder {
        val binding = ItemHomeSecKillBinding.inflate(inflater, parent, false)
        return SecKillViewHolder(binding)
    }

    class SecKillViewHolder(val binding: ItemHomeSecKillBinding) :
        RecyclerView.ViewHolder(binding.root) {
            private val context: Context = binding.root.context
            /**
             * Updated in bind; the single click listener from init reads it at tap time, so a
             * recycled holder opens the page of the row it now shows, and a tap before the first
             * bind would throw.
             */
            private lateinit var bannerData: ListResult

        init {
            binding.root.setOnClickListener {
                ActivityJumper.openH5Page(context, bannerData.data)
            }
        }

        fun bind(data: ListResult) {
            bannerData = data
            ImageLoaderDelegate.with(binding.ivImage).defaultHolder().load(data.data.imageUrl)
                .into(binding.ivImage)
        }
    }
}
