/*
 * Binds the add-image tile of a multi-type list. The tile's item is the single LocalImage
 * companion object, so there is nothing to bind, and a tap on the tile only calls the supplied
 * callback.
 */
package app.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import ui.binding.ItemLocalAddImageBinding

/**
 * 图片添加适配器
 */
class LocalAddImageAdapter(private val onAddClick: (() -> Unit)) : ItemViewBinder<LocalImage.Companion, LocalAddImageAdapter.AddImageHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AddImageHolder {
        val binding = ItemLocalAddImageBinding.inflate(inflater, parent, false)
        return AddImageHolder(binding)
    }

    override fun onBindViewHolder(holder: AddImageHolder, item: LocalImage.Companion) {

    }

    /**
     * The holder is inner so it can reach the adapter's onAddClick, and its listener is installed
     * once at creation rather than on each bind.
     */
    inner class AddImageHolder(val binding: ItemLocalAddImageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onAddClick.invoke()
            }
        }

    }

}
