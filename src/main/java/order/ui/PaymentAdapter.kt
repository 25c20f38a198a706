/*
 * Renders a list of payment results. onCreateViewHolder inflates one item binding per row, and
 * onBindViewHolder passes each PayState to its holder, which sets the icon, title and detail text
 * for that state.
 */
package order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.CheckItemBinding as ItemPaymentBinding
import app.order.PayState
import com.drakeet.multitype.ItemViewBinder

/**
 * 支付结果列表
 */
class PaymentAdapter: ItemViewBinder<PayState, PaymentAdapter.PaymentViewHolder>() {

    override fun onBindViewHolder(holder: PaymentViewHolder, item: PayState) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PaymentViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return PaymentViewHolder(ItemPaymentBinding.inflate(inflater, parent, false))
    }

    class PaymentViewHolder(val binding: ItemPaymentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PayState) {
            // Success and Failure each get their own icon and strings. Any other PayState falls
            // into else and shows the pending set, so a state added later would show as pending
            // without a compile error.
            when (item) {
                is PayState.Success -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_success)
                    binding.tvTitle.setText(R.string.pay_success_title)
                    binding.tvDetail.setText(R.string.pay_success_detail)
                }
                is PayState.Failure -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_failure)
                    binding.tvTitle.setText(R.string.pay_failure_title)
                    binding.tvDetail.setText(R.string.pay_failure_detail)
                }
                else -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_pay_pending)
                    binding.tvTitle.setText(R.string.pay_pending_title)
                    binding.tvDetail.setText(R.string.pay_pending_detail)
                }
            }
        }
    }

}
