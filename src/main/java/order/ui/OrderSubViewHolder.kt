/*
 * Gives inner order parts RecyclerView-like position and recycling calls by delegating to the
 * frame holder they sit in.
 */
package order.ui

import android.view.View

open class OrderSubViewHolder(
    private val itemView: View?
) {
    /**
     * Set by OrderViewHolder's init, so any getter called before then throws.
     */
    lateinit var parent: OrderAdapter.OrderViewHolder

    fun getAdapterPosition(): Int = parent.adapterPosition

    fun getItemView(): View? = itemView

    fun getItemViewType(): Int = parent.itemViewType

    fun getLayoutPosition(): Int = parent.layoutPosition

    fun isRecyclable(): Boolean = parent.isRecyclable

    fun setRecyclable(recyclable: Boolean) {
        parent.setIsRecyclable(recyclable)
    }
}
