/*
 * Declares Retrofit endpoints for parent-side orders. They cover order detail, the paged order
 * list, creating Alipay and WeChat unified orders, checking order status, transferring a paid
 * package and cancelling an order. Every method returns Observable<ResponseBody>, so the raw body
 * reaches the caller unparsed. Each subscription issues its own HTTP request.
 */
package api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Paths are relative to the base URL of the Retrofit instance that creates this interface. All sit
 * under xing-platform-app-ps except transferPackage, which targets xing-platform-app-teacher.
 * getOrderList sends pageSize 10 when a Kotlin caller omits it. cancelOrder is a PUT that carries
 * outTradeNo as a query parameter with no body.
 */
interface OrderApi {

    /**
     * 获取订单详情
     */
    @GET("xing-platform-app-ps/api/parentOrder/getOrderDetailByOutTradeNo")
    fun getOrderDetailByOutTradeNo(@Query("outTradeNo") orderTradeNo: String): Observable<ResponseBody>

    /**
     * 获取订单列表
     */
    @GET("xing-platform-app-ps/api/parentOrder/getList")
    fun getOrderList(@Query("payStatus") orderType: Int,
                     @Query("pageNum") pageNum: Int,
                     @Query("userId") userId: String,
                     @Query("pageSize") pageSize: Int = 10): Observable<ResponseBody>

    /**
     * 创建阿里支付宝订单
     */
    @GET("xing-platform-app-ps/api/order/aliPayUnifiedOrder")
    fun getAliPayUnifiedOrder(@Query("packageId") packageId: String): Observable<ResponseBody>

    /**
     * 创建微信支付订单
     */
    @GET("xing-platform-app-ps/api/order/wxPayUnifiedOrder")
    fun getWxPayUnifiedOrder(@Query("packageId") packageId: String): Observable<ResponseBody>

    /**
     * 查询订单状态
     */
    @GET("xing-platform-app-ps/api/order/orderStatus")
    fun getOrderStatus(@Query("packageId") packageId: String): Observable<ResponseBody>

    /**
     * 付费课程转换
     */
    @GET("xing-platform-app-teacher/api/package/transferPackage")
    fun transferPackage(@Query("id") packageId: String,
                        @Query("targetType") targetType: Int): Observable<ResponseBody>

    /**
     * 取消订单
     * @param outTradeNo = orderId
     */
    @PUT("xing-platform-app-ps/api/order/cancelOrder")
    fun cancelOrder(@Query("outTradeNo") outTradeNo: String): Observable<ResponseBody>

}
