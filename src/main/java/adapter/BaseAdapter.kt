/*
 * Lets a MultiType item type implement bindItem and createItemViewHolder instead of the binder
 * callbacks. onBindViewHolder and onCreateViewHolder only forward to them.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * A MultiType binder; subclasses override either the binder's own callbacks or bindItem and
 * createItemViewHolder.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    /**
     * The default does nothing, so a subclass that only creates holders shows them unfilled.
     */
    open fun bindItem(holder: VH, item: T) {}

    /**
     * If a subclass overrides neither this nor onCreateViewHolder, it throws
     * UnsupportedOperationException the first time MultiType needs a holder for its type.
     */
    open fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
        throw UnsupportedOperationException("${javaClass.name} creates no view holder")

    override fun onBindViewHolder(holder: VH, item: T) = bindItem(holder, item)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH =
        createItemViewHolder(inflater, parent)
}
