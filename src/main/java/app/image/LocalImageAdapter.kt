/*
 * Shows each LocalImage as a thumbnail in a multi-type list and reports taps on it. Each holder
 * keeps the item it last bound, so the one click listener installed at creation passes the current
 * item even after the view is recycled.
 */
package app.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoaderDelegate
import image.defaultHolder
import com.drakeet.multitype.ItemViewBinder
import app.binding.ImageViewBinding as ItemLocalImageBinding

class LocalImageAdapter(val onItemClick: ((item: LocalImage) -> Unit)) : ItemViewBinder<LocalImage, LocalImageAdapter.ImageHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageHolder {
        val binding = ItemLocalImageBinding.inflateWithParent(inflater, parent, false)
        return ImageHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageHolder, item: LocalImage) {
        holder.bind(item)
    }

    inner class ImageHolder(val binding: ItemLocalImageBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Must be set by bind before a click is handled, and it is replaced on every rebind.
         */
        lateinit var data: LocalImage

        init {
            binding.root.setOnClickListener {
                onItemClick.invoke(data)
            }
        }

        fun bind(item: LocalImage) {
            this.data = item
            // Loads the image from the stored path into the holder's own view, with the default
            // placeholder.
            ImageLoaderDelegate.with(binding.imageView).defaultHolder().load(item.path).into(binding.imageView)
        }

    }

}
