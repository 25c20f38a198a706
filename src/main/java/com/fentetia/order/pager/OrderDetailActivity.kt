/*
 * Shows one order's payment details, looked up by the trade number passed in the "extra_target_id"
 * extra. setupListeners reads that number, subscribes to payment and evaluation events that each
 * re-fetch the detail, and then fetches once. Each fetch stores the result in orderDetail and
 * re-renders the header, whose buttons and status texts depend on payStatus, isCommented and the
 * user's role. The click handlers read orderDetail and do nothing until the first fetch has
 * arrived. For a pending order, rendering starts a countdown that fetches again when it reaches
 * zero, and every subscription ends at ON_DESTROY.
 */
package com.fentetia.order.pager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.autoDispose
import com.fentetia.core.base.BaseVBActivity
import app.common.TimeFormatter
import app.databinding.OrderDetailBinding as ActivityOrderDetailBinding
import ui.dialog.MessageDialog
import app.order.event.OrderEvaluateBus
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import io.reactivex.rxjava3.disposables.Disposable
import app.order.Order
import app.order.OrderDetail
import app.network2.ApiObserver
import app.network2.BaseResponse
import app.network2.EmptyObserver
import app.payment2.PaymentEvents
import app.payment.PaymentRepository
import res.R
import app.util.CountdownTimer
import app.util.RoleHolder
import app.util.UserRole
import app.h5.H5Navigator

class OrderDetailActivity : BaseVBActivity<ActivityOrderDetailBinding>() {

    /**
     * Built on first use through the repository getter, so no repository exists until a request is
     * made.
     */
    private val repositoryLazy = lazy { PaymentRepository() }
    private val sharedHelper = CountdownTimer()
    private var orderTradeNo: String? = null
    private var orderDetail: OrderDetail? = null
    private var countdownDisposable: Disposable? = null

    override fun createBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.toolbar.tvTitle.setText(getString(R.string.order_detail_title))
    }

    override fun loadInitialData() {
        binding.toolbar.ivBack.setOnClickListener { finish() }
        // btnPay runs onCancelClick and btnCancel runs onPrimaryActionClick, so any text
        // renderDetail puts on a button belongs to that handler.
        binding.itemOrderDetailHeader.btnPay.setOnClickListener { onCancelClick() }
        binding.itemOrderDetailHeader.btnCancel.setOnClickListener { onPrimaryActionClick() }
    }

    override fun setupListeners() {
        // orEmpty turns a missing extra into an empty string, so fetchOrderDetail's null check
        // does not stop the request here.
        orderTradeNo = intent.getStringExtra("extra_target_id").orEmpty()
        observeEvents()
        // Each completed-evaluation event re-fetches the detail, so isCommented and the button
        // text refresh.
        OrderEvaluateBus.observeCompleteEvaluate()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { fetchOrderDetail() }
        // Runs after the event subscriptions, so an event that arrives during this first request
        // triggers its own reload.
        fetchOrderDetail()
    }

    /**
     * Called from the pending-order dialog's positive button. It requests the order by the
     * intent's id and closes the screen on any response value without reading it; since only
     * onNext is overridden, an error leaves the screen open.
     */
    private fun loadOrderOrFinish() {
        repository.getOrder(intent.getStringExtra("extra_target_id").orEmpty())
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<BaseResponse>() {
                override fun onNext(value: BaseResponse) {
                    finish()
                }
            })
    }

    private fun onPrimaryActionClick() {
        // Returns silently until the first fetch has stored a detail.
        val detail = orderDetail ?: return
        when (detail.payStatus) {
            // For payStatus 1, a commented order opens the teacher's evaluation list; otherwise
            // the write screen opens with an Order built from goodsId, orderId and outTradeNo.
            1 -> {
                if (detail.isCommented()) {
                    EvalListActivity.start(context, detail.teacherId.orEmpty())
                } else {
                    val order = Order(detail.goodsId, detail.orderId, detail.outTradeNo)
                    WriteEvalActivity.start(context, detail.teacherId.orEmpty(), order)
                }
            }
            // For payStatus 0, a dialog opens that can't be closed by tapping outside, and only
            // its positive button calls loadOrderOrFinish. Any other payStatus does nothing.
            0 -> {
                MessageDialog.Builder(context)
                    .withMessage(R.string.order_pay_timeout_increase_tip)
                    .withPositiveButton(R.string.order_pay_timeout_increase_button) { loadOrderOrFinish() }
                    .withNegativeButton(R.string.order_pay_cancel)
                    .withCancelOnTouchOutside(false)
                    .create()
                    .show()
            }
        }
    }

    private fun onCancelClick() {
        val detail = orderDetail ?: return
        // Only payStatus 0 opens the payment confirmation page, keyed by goodsId.
        if (detail.payStatus == 0) {
            H5Navigator.openPayConfirm(context, detail.goodsId)
        }
    }

    private val repository: PaymentRepository
        get() = repositoryLazy.value

    private fun fetchOrderDetail() {
        // Null only before setupListeners has stored the extra.
        val no = orderTradeNo ?: return
        repository.getPayInfo(no)
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ApiObserver<OrderDetail>() {
                override fun onNext(value: OrderDetail) {
                    // Stored before rendering so the click handlers and the order-info stream see
                    // the latest detail.
                    orderDetail = value
                    renderDetail(value)
                }
            })
    }

    private fun observeEvents() {
        PaymentEvents.getOrderStream()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { fetchOrderDetail() }
        PaymentEvents.getOrderInfoStream()
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe { result ->
                orderDetail?.outTradeNo = result.outTradeNo
            }
    }

    private fun startCountdown(seconds: Int) {
        // A pending order can be rendered many times, so the previous countdown is stopped first
        // and only one runs at a time. A value of zero or less starts nothing and leaves the
        // status text renderDetail set.
        sharedHelper.dispose()
        if (seconds <= 0) {
            return
        }
        sharedHelper
            .startCountdown(seconds)
            .doOnSubscribe { d -> countdownDisposable = d }
            .autoDispose(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : EmptyObserver<Int>() {
                override fun onNext(value: Int) {
                    // For example, a tick of 125 shows formatClock(125) in the remaining-time
                    // text. At 0 the text shows expired and a fetch runs, and that render decides
                    // whether another countdown starts.
                    if (value <= 0) {
                        // Time is up: show the expired text and reload the order state
                        binding.itemOrderDetailHeader.tvOrderStatusTime.text = AppContext.getString(R.string.order_status_time_expired)
                        fetchOrderDetail()
                    } else {
                        binding.itemOrderDetailHeader.tvOrderStatusTime.text =
                            AppContext.getFormattedString(R.string.order_time_remaining, TimeFormatter.formatClock(value.toLong()))
                    }
                }
            })
    }

    private fun renderDetail(detail: OrderDetail) {
        // A null or empty name is shown as "/".
        binding.tvName.text = if (TextUtils.isEmpty(detail.name)) "/" else detail.name
        binding.tvCourseInfo.text = detail.buildSummary()
        binding.tvOrderDetailInfo.text = detail.buildPayInfo()
        val statusLabel: String
        // Case 1 hides btnPay and the time text and shows btnCancel. Case 0 sets both button texts
        // and starts the countdown. Any other value hides all three views.
        when (detail.payStatus) {
            1 -> {
                binding.itemOrderDetailHeader.btnPay.text = AppContext.getString(R.string.home_action_evaluate_exists)
                binding.itemOrderDetailHeader.btnPay.setVisible(false)
                binding.itemOrderDetailHeader.tvOrderStatusTime.setVisible(false)
                binding.itemOrderDetailHeader.btnCancel.setVisible(true)
                binding.itemOrderDetailHeader.btnCancel.text = AppContext.getString(R.string.orders_action_cancel)
                statusLabel = AppContext.getString(R.string.order_status_button_pay)
            }
            0 -> {
                binding.itemOrderDetailHeader.btnPay.text = AppContext.getString(R.string.orders_status_pending_action)
                binding.itemOrderDetailHeader.btnCancel.text = AppContext.getString(R.string.orders_action_pay)
                statusLabel = AppContext.getString(R.string.order_status_pending_label)
                startCountdown(detail.remainingSeconds!!)
            }
            else -> {
                binding.itemOrderDetailHeader.btnPay.setVisible(false)
                binding.itemOrderDetailHeader.btnCancel.setVisible(false)
                binding.itemOrderDetailHeader.tvOrderStatusTime.setVisible(false)
                statusLabel = AppContext.getString(R.string.order_status_completed_label)
            }
        }
        // Applied after the when, so a commented order's btnCancel text replaces whatever the
        // branch set.
        if (detail.isCommented()) {
            binding.itemOrderDetailHeader.btnCancel.text = AppContext.getString(R.string.orders_action_eval1)
        }
        // Teachers never get the pay button, and only keep the other one once the order is commented
        if (RoleHolder.getRole() == UserRole.TEACHER) {
            binding.itemOrderDetailHeader.btnPay.setVisible(false)
            if (!detail.isCommented()) {
                binding.itemOrderDetailHeader.btnCancel.setVisible(false)
            }
        }
        binding.itemOrderDetailHeader.tvOrderStatus.text = statusLabel
        // Both views get the same label; for a pending order, the countdown's ticks then overwrite
        // the time view.
        binding.itemOrderDetailHeader.tvOrderStatusTime.text = statusLabel
    }

    companion object {
        /**
         * Puts the trade number under the same extra key that setupListeners reads.
         */
        fun start(context: Context, orderTradeNo: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("extra_target_id", orderTradeNo)
            context.startActivity(intent)
        }
    }
}
