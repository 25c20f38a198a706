package ui.fragment

import account.LocalUserInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.PagedListFragment
import order.ui.OrderCancelledAdapter
import order.ui.PaidOrderAdapter
import order.ui.UnpayOrderAdapter
import com.fentetia.order.pager.EvalListActivity
import com.fentetia.order.pager.WriteEvalActivity
import app.order.event.OrderEvaluateBus
import ext.uiScheduler
import ext.withBundle
import fk.i0_2
import l6.h_2
import app.order.Order
import model.isCommented
import app.network2.ApiObserver
import app.network2.BaseResponse
import pay.PayResult
import app.payment.PaymentRepository
import app.h5.H5Navigator

/**
 * Paged order list whose filter comes from the extra_order_type argument, defaulting to 100.
 */
class OrderListFragment : PagedListFragment<Order>() {

    private var orderType = 100

    private val repository by lazy { PaymentRepository() }

    override fun createPager(pager: Int): i0_2<List<Order>> {
        // The request uses the current local user's id on every page.
        return repository.getPayCourseList(orderType, pager, LocalUserInfo.instance.userId())
    }

    override fun bindRecyclerView(recyclerView: RecyclerView, adapter: h_2) {
        adapter.h(Order::class.java)
                .e(UnpayOrderAdapter({ id ->
                    H5Navigator.instance.openPayConfirm(requireContext(),
                            id)
                }, { order, idx ->
                    // 删除一个订单条目
                    removeOrderItem(adapter, order, idx)
                }), PaidOrderAdapter({ order, _ ->
                    if (order.isCommented()) {
                        EvalListActivity.start(requireContext(), order.teacherId ?: "")
                    } else {
                        WriteEvalActivity.start(requireContext(),
                                order.teacherId ?: "", order)
                    }
                }), OrderCancelledAdapter())
                .g(object : l6.e_2<Order> {
                    override fun a(position: Int, item: Order): Class<out l6.d_2<Order, *>> {
                        return when {
                            // Pay status 0 is unpaid and 1 is paid; any other value shows the
                            // cancelled row.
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
        // Read before super.initViews so the first page request already uses the right order type.
        orderType = arguments?.getInt("extra_order_type") ?: 100
        super.initViews()
    }

    // 删除订单成功后：orderType 为 0 时直接移除条目，否则重新加载数据
    private fun removeOrderItem(adapter: h_2, order: Order, idx: Int) {
        order.outTradeNo?.let {
            repository.getOrder(it)
                    .y7(h3.f_2.a(k3.b_2.i(this, e2.g_2.a_2.ON_DESTROY)))
                    .m(object : ApiObserver<BaseResponse>() {
                        override fun onSuccess(t: BaseResponse) {
                            // Type 0 removes the row in place; other lists reload because the
                            // order may move between filters.
                            if (orderType == 0) {
                                (adapter.d() as MutableList<*>).removeAt(idx)
                                // A full refresh is needed because the removal shifts the
                                // positions of every later row.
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
                .y7(h3.f_2.a(k3.b_2.i(this, e2.g_2.a_2.ON_DESTROY)))
                .e {
                    // Any payment result reloads from the first page.
                    loadData(true)
                }

        PayResult.refreshOrderInfo()
                .E4(uiScheduler)
                .y7(h3.f_2.a(k3.b_2.i(this, e2.g_2.a_2.ON_DESTROY)))
                .e { info ->
                    adapter.d().apply {
                        forEachIndexed { index, obj ->
                            if (obj is Order) {
                                // Only the first order with a matching goods id is updated; the
                                // return ends this event's scan.
                                if (obj.goodsId.equals(info.packageId)) {
                                    obj.outTradeNo = info.outTradeNo
                                    adapter.notifyItemChanged(index)
                                    return@e
                                }
                            }
                        }
                    }
                }
    }

    private fun observeEvaluateComplete() {
        OrderEvaluateBus.instance.observeCompleteEvaluate()
                .y7(h3.f_2.a(k3.b_2.i(this, e2.g_2.a_2.ON_DESTROY)))
                .e {
                    // After an evaluation the list is reloaded so the paid row switches to its
                    // commented action.
                    loadData(true)
                }
    }

    companion object {
        fun newInstance(orderType: Int): Fragment {
            return OrderListFragment().withBundle {
                putInt("extra_order_type", orderType)
            }
        }
    }
}
