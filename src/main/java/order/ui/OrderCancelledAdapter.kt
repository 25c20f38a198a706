/*
 * Shows cancelled orders with a placeholder as the inner part, so only the shared frame fields
 * change per order.
 */
package order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PlaceholderBinding as ItemOrderCancelledBinding
import app.order.Order

class OrderCancelledAdapter : OrderAdapter<OrderCancelledAdapter.OrderCancelledViewHolder>() {

    override fun createSubViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderSubViewHolder {
        val binding = ItemOrderCancelledBinding.inflate(inflater, parent, false)
        return OrderCancelledViewHolder(binding)
    }

    /**
     * Nothing to bind, since the placeholder has no per-order content.
     */
    override fun bindSubViewHolder(holder: OrderCancelledViewHolder, order: Order) {

    }

    class OrderCancelledViewHolder(val binding: ItemOrderCancelledBinding) : OrderSubViewHolder(binding.root) {

    }
}
