/*
 * Wraps the Retrofit order APIs for course payment, order lists, order status, order details,
 * package transfer and cancellation. Each method picks a service, runs the response through a
 * transformer that unwraps a single data object or a page of items, and returns an Observable. The
 * order list and order detail calls choose the teacher or student API from RoleHolder.role at call
 * time; the other calls always use the student API.
 */
package app.payment

import api.OrderApi
import api.TeacherOrderApi
import app.network.RetrofitManagerProvider
import app.network2.BaseResponse
import app.network2.SingleDataTransformer as NetworkTransform
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.order.Order
import app.order.OrderDetail
import app.order.OrderStatus
import app.pay.AlipayData
import app.pay.WechatPayData
import app.ui.ext.simpleScheduler as applySchedulers
import app.ui.ext.convert as convertMini
import app.ui.ext.io
import app.util.RoleHolder
import app.util.UserRole
import io.reactivex.rxjava3.core.Observable

class PaymentRepository {

    /**
     * Both services are built on first use, so the Retrofit manager is only touched once a call
     * needs that API, and each repository instance then reuses the same service.
     */
    private val studentServiceLazy = lazy { RetrofitManagerProvider.getManager().create(OrderApi::class.java) }
    private val teacherServiceLazy = lazy { RetrofitManagerProvider.getManager().create(TeacherOrderApi::class.java) }

    private fun getStudentService(): OrderApi = studentServiceLazy.value

    private fun getTeacherService(): TeacherOrderApi = teacherServiceLazy.value


    /**
     * Unlike the other methods, this one only sets subscribeOn(io) and does not apply
     * simpleScheduler.
     */
    fun getAlipayCourse(packageId: String): Observable<AlipayData> {
        return getStudentService().getAliPayUnifiedOrder(packageId)
            .compose(NetworkTransform(AlipayData::class.java))
            .map { it.data }
            .subscribeOn(io)
    }

    fun getWechatPayCourse(packageId: String): Observable<WechatPayData> {
        return getStudentService().getWxPayUnifiedOrder(packageId)
            .compose(NetworkTransform(WechatPayData::class.java))
            .map { it.data }
            .applySchedulers()
    }

    fun getPayCourseList(
        payStatus: Int,
        pageNum: Int,
        userId: String
    ): Observable<List<Order>> {
        // The role is read on every call, so a role change takes effect on the next request.
        val handle = if (RoleHolder.role == UserRole.TEACHER) {
            getTeacherService().getOrderList(payStatus, pageNum, userId)
        } else {
            getStudentService().getOrderList(payStatus, pageNum, userId)
        }
        // The page transformer yields a page object; only its items list is passed on.
        return handle.compose(PagerNetworkTransform(Order::class.java))
            .map { it.items }.applySchedulers()
    }

    fun getOrderStatus(packageId: String): Observable<OrderStatus> {
        return getStudentService().getOrderStatus(packageId)
            .compose(NetworkTransform(OrderStatus::class.java))
            .map { it.data }.applySchedulers()
    }

    fun getPayInfo(orderTradeNo: String): Observable<OrderDetail> {
        val single = if (RoleHolder.role == UserRole.TEACHER) {
            // This reads the same lazy as getTeacherService, so it shares that service instance.
            teacherServiceLazy.value.getTeacherOrderDetailByOutTradeNo(orderTradeNo)
        } else {
            getStudentService().getOrderDetailByOutTradeNo(orderTradeNo)
        }
        return single.compose(NetworkTransform(OrderDetail::class.java))
            .map { it.data }
            .applySchedulers()
    }

    fun getPackageOrder(packageId: String, isToParent: Boolean): Observable<BaseResponse> {
        // The flag becomes an API code: true sends 1 and false sends 2.
        return getStudentService().transferPackage(packageId, if (isToParent) 1 else 2)
            .convertMini()
            .applySchedulers()
    }

    fun getOrder(orderTradeNo: String): Observable<BaseResponse> {
        return getStudentService().cancelOrder(orderTradeNo)
            .convertMini()
            .applySchedulers()
    }
}
