/*
 * Lays out one order row as a shared frame plus a status-specific part. The frame shows trade
 * number, name, service time and price, and opens the order detail page on tap. Subclasses supply
 * the inner part through createSubViewHolder and bindSubViewHolder. onCreateViewHolder adds that
 * part's view into the frame root and links it back to the frame holder, which lets it read
 * adapter positions. Attach and detach events are forwarded to optional subclass hooks.
 */
package order.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderItemBinding as ItemOrderFrameBinding
import app.order.Order
import app.order.formatEndTime
import app.ui.ext.applyStyle
import app.ui.ext.bold
import app.ui.ext.getFormattedString
import app.ui.ext.getString
import app.ui.ext.rmbYuan
import app.ui.ext.spToPx
import com.fentetia.order.pager.OrderDetailActivity
import com.drakeet.multitype.ItemViewBinder
import ordering.R

abstract class OrderAdapter<SubViewHolder: OrderSubViewHolder> : ItemViewBinder<Order, OrderAdapter.OrderViewHolder>() {
    override fun onBindViewHolder(holder: OrderViewHolder, item: Order) {
        holder.bind(item)
        // The cast is unchecked, so createSubViewHolder must return a SubViewHolder, or the
        // subclass override fails at runtime.
        bindSubViewHolder(holder.subViewHolder as SubViewHolder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderViewHolder {
        val binding = ItemOrderFrameBinding.inflate(inflater, parent, false)
        val subHolder = createSubViewHolder(inflater, parent)
        return OrderViewHolder(binding, subHolder)
    }

    /**
     * Default hooks do nothing. Subclasses override them to start or stop work while the row is on
     * screen.
     */
    override fun onViewAttachedToWindow(holder: OrderViewHolder) {
        onSubViewAttached(holder.subViewHolder as SubViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: OrderViewHolder) {
        onSubViewDetached(holder.subViewHolder as SubViewHolder)
    }

    open fun onSubViewDetached(holder: SubViewHolder) {

    }

    open fun onSubViewAttached(holder: SubViewHolder) {

    }

    abstract fun createSubViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderSubViewHolder

    abstract fun bindSubViewHolder(holder: SubViewHolder, order: Order)

    class OrderViewHolder constructor(
        val binding: ItemOrderFrameBinding,
        val subViewHolder: OrderSubViewHolder
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        private lateinit var order: Order


        init {
            // Must run before any sub-holder call that reads parent, such as getAdapterPosition.
            subViewHolder.parent = this
            // The sub view was inflated with attachToRoot false, so it is added here, once per
            // holder, inside the frame's root layout.
            binding.root.addView(subViewHolder.getItemView())
            // Reads order at click time, which bind has set. A null outTradeNo makes the tap do
            // nothing.
            binding.root.setOnClickListener {
                order.outTradeNo?.let {
                    OrderDetailActivity.start(context, it)
                }
            }
        }

        fun bind(order: Order) {
            this.order = order
            binding.tvOrderTradeNo.text = getFormattedString(R.string.order_trade_no_format, order.outTradeNo.orEmpty())
            binding.tvName.text = order.name
            // A missing serviceCycle prints as "0" in the time format.
            binding.tvTime.text = getFormattedString(R.string.order_time_format,
                order.serviceCycle?: "0",
                order.formatEndTime()
            )
            // The label is bold at 13sp and the amount is bold at 21sp, both in order_price
            // colour. A null shouldTotalFee shows as the rmbYuan form of 0.
            val middle = getString(R.string.order_price_label).applyStyle(13.spToPx(), R.color.order_price).bold()
            val after = (order.shouldTotalFee ?: 0L).rmbYuan().applyStyle(21.spToPx(), R.color.order_price).bold()
            val displayPrice = SpannableStringBuilder().append(middle).append(after)
            binding.tvPrice.text = displayPrice
        }

    }
}
