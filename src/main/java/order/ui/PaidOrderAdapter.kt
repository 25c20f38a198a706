/*
 * Adds an evaluation button and a share button under paid orders, and passes evaluation taps to
 * the cancel lambda given to the adapter.
 */
package order.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ShareBinding as ItemOrderPaidBinding
import app.order.Order
import app.order.isCommented
import app.ui.ext.getString
import app.ui.ext.setVisible
import app.util.RoleHolder
import app.util.UserRole
import ordering.R

class PaidOrderAdapter(private val cancel: (Order, Int) -> Unit) : OrderAdapter<PaidOrderAdapter.PaidOrderViewHolder>() {

    override fun bindSubViewHolder(holder: PaidOrderViewHolder, order: Order) {
        holder.bind(order)
    }

    override fun createSubViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderSubViewHolder {
        val binding = ItemOrderPaidBinding.inflate(inflater, parent, false)
        return PaidOrderViewHolder(binding)
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    /**
     * An inner class, so its click handler can call the adapter's cancel lambda.
     */
    inner class PaidOrderViewHolder(private val binding: ItemOrderPaidBinding) : OrderSubViewHolder(binding.root) {
        private val context: Context = binding.root.context

        private lateinit var order: Order

        init {
            binding.tvEvaluation.setOnClickListener {
                // Reads the position at tap time through the frame holder, together with the order
                // from the latest bind.
                cancel(order, getAdapterPosition())
            }
            // The no-op listener makes the share view clickable but gives it no action.
            binding.tvShare.setOnClickListener(NoOpClickListener)
        }

        fun bind(order: Order) {
            this.order = order
            binding.tvEvaluation.text =
                if (order.isCommented()) getString(R.string.view_evaluation) else getString(R.string.go_evaluate)
            // Shown when the order is commented or the user is not a TEACHER. A teacher viewing an
            // uncommented order sees no button.
            binding.tvEvaluation.setVisible(order.isCommented() || RoleHolder.getRole() != UserRole.TEACHER)
        }

    }
}
