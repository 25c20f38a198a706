/*
 * Binds unpaid orders inside OrderAdapter rows, with pay and cancel buttons and a live countdown
 * of the time left to pay. The holder's init wires the click listeners once, and bind stores the
 * order those listeners read later. Each bind restarts the countdown from remainingSeconds, and
 * onViewRecycled cancels it so a reused row's timer stops writing into its view.
 */
package order.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import app.common.TimeFormatter
import app.databinding.CountdownPayBinding as ItemOrderUnpayBinding
import app.network2.EmptyObserver
import app.order.Order
import app.ui.ext.getFormattedString
import app.ui.ext.getString
import app.ui.ext.setVisible
import app.util.CountdownTimer
import app.util.RoleHolder
import app.util.UserRole
import ui.dialog.MessageDialog

/**
 * 待付款订单适配器
 */
class UnpayOrderAdapter(
    private val pay: (String) -> Unit,
    private val cancel: (Order, Int) -> Unit
) : OrderAdapter<UnpayOrderAdapter.UnpayViewHolder>() {

    override fun bindSubViewHolder(holder: UnpayViewHolder, order: Order) {
        holder.bind(order)
    }

    /**
     * The cast holds because createSubViewHolder in this adapter only builds UnpayViewHolder.
     */
    override fun onViewRecycled(holder: OrderAdapter.OrderViewHolder) {
        (holder.subViewHolder as UnpayViewHolder).cancelCountDown()
    }

    override fun createSubViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderSubViewHolder {
        return UnpayViewHolder(ItemOrderUnpayBinding.inflate(inflater, parent, false))
    }

    inner class UnpayViewHolder(
        private val binding: ItemOrderUnpayBinding
    ) : OrderSubViewHolder(binding.root) {
        private val context: Context = binding.root.context
        /**
         * The click listeners read order, so a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var order: Order
        private val timer = CountdownTimer()
        private var prepayResult: io.reactivex.rxjava3.disposables.Disposable? = null

        init {
            binding.tvPay.setOnClickListener {
                // Pay is invoked only when the order has a goodsId; with a null id the tap does
                // nothing.
                order.goodsId?.let {
                    pay.invoke(it)
                }
            }
            binding.tvCancel.setOnClickListener {
                val dialog = MessageDialog.Builder(context)
                        .withMessage(R.string.cancel_order_message)
                        .withPositiveButton(R.string.cancel_order_confirm) {
                            // The position is read when the confirm button is pressed, not when
                            // the dialog opens.
                            cancel.invoke(order, getAdapterPosition())
                        }
                        .withTitle(R.string.cancel_order_title)
                        .withCancelOnTouchOutside(false)
                        .create()
                dialog.show()
            }
        }

        fun bind(order: Order) {
            this.order = order
            order.remainingSeconds?.let {
                startCountDown(it)
            }
            // Both buttons are hidden for TEACHER and shown for every other role, and this is set
            // again on every bind because holders are reused.
            binding.tvCancel.setVisible(RoleHolder.role != UserRole.TEACHER)
            binding.tvPay.setVisible(RoleHolder.role != UserRole.TEACHER)
        }

        fun cancelCountDown() {
            timer.dispose()
        }

        private fun startCountDown(time: Int) {
            // The earlier countdown from a previous bind is disposed before a new one starts.
            cancelCountDown()
            // A time of zero or below starts nothing, so tvLeftTime is not set on this path.
            if (time > 0) {
                timer.startCountdown(time)
                    .doOnSubscribe(object : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
                        override fun accept(disposable: io.reactivex.rxjava3.disposables.Disposable) {
                            prepayResult = disposable
                        }
                    })
                    .subscribe(object : EmptyObserver<Int>() {
                        override fun onNext(t: Int) {
                            // Emissions of zero or below show the expired text; t counts seconds
                            // and formatDuration takes milliseconds.
                            if (t <= 0) {
                                binding.tvLeftTime.text = getString(R.string.order_time_expired)
                            } else {
                                // For example, t = 90 passes 90000 ms to formatDuration.
                                binding.tvLeftTime.text = getFormattedString(R.string.order_left_time, TimeFormatter.formatDuration(t * 1000L))
                            }
                        }
                    })
            }
        }
    }
}
