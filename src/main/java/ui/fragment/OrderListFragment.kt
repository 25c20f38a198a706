/*
 * Shows a paged list of the user's orders, filtered by an order type taken from the fragment
 * arguments, and routes each row to one of three delegates by payment status. Unpaid rows can open
 * the payment confirmation page or remove the order. Paid rows open either the evaluation list or
 * the write-evaluation screen. Payment results and completed evaluations reload the list, while
 * order-info refreshes patch a single row in place. Every stream subscribed here is disposed
 * automatically at ON_DESTROY.
 */
package ui.fragment

import app.auth.LocalUserInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.PagedListFragment
import order.ui.OrderCancelledAdapter
import order.ui.PaidOrderAdapter
import order.ui.UnpayOrderAdapter
import com.fentetia.order.pager.EvalListActivity
import com.fentetia.order.pager.WriteEvalActivity
import app.order.event.OrderEvaluateBus
import app.ui.ext.ui as uiScheduler
import app.ui.ext.withBundle
import io.reactivex.rxjava3.core.Observable
import com.drakeet.multitype.MultiTypeAdapter
import app.order.Order
import app.order.isCommented
import app.network2.ApiObserver
import app.network2.BaseResponse
import payment.PayResult
import app.payment.PaymentRepository
import app.h5.H5Navigator

class OrderListFragment : PagedListFragment<Order>() {

    /**
     * Falls back to 100 when the fragment is created without the extra_order_type argument.
     */
    private var orderType = 100

    private val repository by lazy { PaymentRepository() }

    override fun createPager(pager: Int): Observable<List<Order>> {
        // The page number and the current user id are sent along with the order type, so each page
        // request is scoped to that type and user.
        return repository.getPayCourseList(orderType, pager, LocalUserInfo.getUserId())
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        adapter.register(Order::class.java)
                .to(UnpayOrderAdapter({ id ->
                    H5Navigator.openPayConfirm(requireContext(),
                            id)
                }, { order, idx ->
                    // 删除一个订单条目
                    removeOrderItem(adapter, order, idx)
                }), PaidOrderAdapter({ order, _ ->
                    if (order.isCommented()) {
                        // Orders already commented open the teacher's evaluation list; a missing
                        // teacherId is passed as an empty string here and below.
                        EvalListActivity.start(requireContext(), order.teacherId ?: "")
                    } else {
                        WriteEvalActivity.start(requireContext(),
                                order.teacherId ?: "", order)
                    }
                }), OrderCancelledAdapter())
                .withJavaClassLinker(object : com.drakeet.multitype.JavaClassLinker<Order> {
                    // Status 0 selects the unpaid delegate and 1 the paid one; any other value,
                    // such as 2, shows the cancelled row.
                    override fun index(position: Int, item: Order): Class<out com.drakeet.multitype.ItemViewDelegate<Order, *>> {
                        return when {
                            item.payStatus == 0 -> UnpayOrderAdapter::class.java
                            item.payStatus == 1 -> PaidOrderAdapter::class.java
                            else -> OrderCancelledAdapter::class.java
                        }
                    }
                })
    }

    override fun setupListeners() {
        super.setupListeners()
        observePayResults()
        observeEvaluateComplete()
    }

    override fun initViews() {
        // The type is read before the base initialization runs, so any page request started there
        // uses the argument rather than the default.
        orderType = arguments?.getInt("extra_order_type") ?: 100
        super.initViews()
    }

    // 删除订单成功后：orderType 为 0 时直接移除条目，否则重新加载数据
    private fun removeOrderItem(adapter: MultiTypeAdapter, order: Order, idx: Int) {
        order.outTradeNo?.let {
            // Orders without an outTradeNo are skipped, and nothing changes unless the request
            // succeeds.
            repository.getOrder(it)
                    .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                    .subscribe(object : ApiObserver<BaseResponse>() {
                        override fun onSuccess(t: BaseResponse) {
                            // For orderType 0 the row at idx is removed locally, so with idx 2 the
                            // third row disappears; other types call loadData(true) instead.
                            if (orderType == 0) {
                                (adapter.items as MutableList<*>).removeAt(idx)
                                adapter.notifyDataSetChanged()
                            } else {
                                loadData(true)
                            }
                        }
                    })

        }
    }

    // 观察支付结果并刷新订单列表
    private fun observePayResults() {
        PayResult.observePayResult()
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    loadData(true)
                }

        // Results are moved to the UI scheduler before the adapter is notified.
        PayResult.refreshOrderInfo()
                .observeOn(uiScheduler)
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe { info ->
                    adapter.items.apply {
                        forEachIndexed { index, obj ->
                            if (obj is Order) {
                                // Only the first order whose goodsId equals the event's packageId
                                // gets the new outTradeNo; the labelled return ends the handler
                                // once that row is redrawn.
                                if (obj.goodsId.equals(info.packageId)) {
                                    obj.outTradeNo = info.outTradeNo
                                    adapter.notifyItemChanged(index)
                                    return@subscribe
                                }
                            }
                        }
                    }
                }
    }

    private fun observeEvaluateComplete() {
        // A finished evaluation calls loadData(true), as payment results do.
        OrderEvaluateBus.observeCompleteEvaluate()
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    loadData(true)
                }
    }

    companion object {
        /**
         * The order type is stored under the same key that initViews reads.
         */
        fun newInstance(orderType: Int): Fragment {
            return OrderListFragment().withBundle {
                putInt("extra_order_type", orderType)
            }
        }
    }
}
