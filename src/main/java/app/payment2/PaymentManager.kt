package app.payment2

import android.app.Activity
import app.h5.H5Navigator
import app.pay.AlipayData
import app.pay.PackageTradeInfo
import app.pay.WechatPayData
import app.ui.ext.JsonUtils
import app.ui.ext.getIoScheduler
import app.ui.ext.getUiScheduler
import fk.i0_2
import fk.n0_2
import jk.g_2
import jk.o_2

class PaymentManager(context: Activity) {

    /**
     * Kept to open the sign results pages, so this manager should not outlive the activity.
     */
    private val activity = context
    private val payHelper = pay.PayManager(context)
    private val orderRepository = app.payment.PaymentRepository()

    /**
     * AlipayOrderSubscriber sits before the payAlipay step and AlipayResultSubscriber after it.
     * Order info is published for the fetched order, and publishOrder happens only after payment
     * returns data.
     */
    fun fetchAlipayPayment(packageId: String): i0_2<AlipayData> {
        return orderRepository.getAlipayData(packageId)
            .p6(getIoScheduler())
            .o2(AlipayOrderSubscriber(packageId))
            .D2(object : o_2<AlipayData, n0_2<out AlipayData>> {
                override fun apply(payData: AlipayData): n0_2<out AlipayData> {
                    return payHelper.payAlipay(payData)
                }
            })
            .E4(getUiScheduler())
            .o2(AlipayResultSubscriber(packageId))
    }

    /**
     * Takes an Alipay payload that is already serialised as JSON. Unlike fetchAlipayPayment, it
     * publishes no PaymentEvents and opens the sign results page instead.
     */
    fun payWithAlipay(alipayData: String): i0_2<AlipayData> {
        return i0_2.M3(alipayData)
            .p6(getIoScheduler())
            .c4(AlipayDataParser)
            .D2(object : o_2<AlipayData, n0_2<out AlipayData>> {
                override fun apply(payData: AlipayData): n0_2<out AlipayData> {
                    return payHelper.payAlipay(payData)
                }
            })
            .E4(getUiScheduler())
            .o2(object : g_2<AlipayData> {
                override fun j(payData: AlipayData) {
                    H5Navigator.instance.openSignResults(activity)
                }
            })
    }

    /**
     * Same ordering as fetchAlipayPayment: order info comes before payWechat, and publishOrder
     * comes after it.
     */
    fun fetchWechatPayment(packageId: String): i0_2<WechatPayData> {
        return orderRepository.getWechatPayData(packageId)
            .p6(getIoScheduler())
            .o2(WechatOrderSubscriber(packageId))
            .D2(object : o_2<WechatPayData, n0_2<out WechatPayData>> {
                override fun apply(payData: WechatPayData): n0_2<out WechatPayData> {
                    return payHelper.payWechat(payData)
                }
            })
            .E4(getUiScheduler())
            .o2(WechatResultSubscriber(packageId))
    }

    /**
     * Same as payWithAlipay for WeChat Pay: WechatDataParser reads the JSON, and only the sign
     * results page is opened.
     */
    fun payWithWechat(wechatPayData: String): i0_2<WechatPayData> {
        return i0_2.M3(wechatPayData)
            .p6(getIoScheduler())
            .c4(WechatDataParser)
            .D2(object : o_2<WechatPayData, n0_2<out WechatPayData>> {
                override fun apply(payData: WechatPayData): n0_2<out WechatPayData> {
                    return payHelper.payWechat(payData)
                }
            })
            .E4(getUiScheduler())
            .o2(object : g_2<WechatPayData> {
                override fun j(payData: WechatPayData) {
                    H5Navigator.instance.openSignResults(activity)
                }
            })
    }

    /**
     * packageId comes from the constructor; outTradeNo comes from the payment data and may be
     * null.
     */
    class AlipayOrderSubscriber(private val packageId: String) : g_2<AlipayData> {
        override fun j(payData: AlipayData) {
            PaymentEvents.publishOrderInfo(
                PackageTradeInfo(packageId, payData.outTradeNo)
            )
        }
    }

    class AlipayResultSubscriber(private val packageId: String) : g_2<AlipayData> {
        override fun j(payData: AlipayData) {
            PaymentEvents.publishOrder(packageId, payData.outTradeNo)
        }
    }

    /**
     * Parses with the shared Gson instance; malformed JSON makes apply throw.
     */
    object AlipayDataParser : o_2<String, AlipayData> {
        override fun apply(t: String): AlipayData {
            return JsonUtils.getGson().n(t, AlipayData::class.java)
        }
    }

    class WechatOrderSubscriber(private val packageId: String) : g_2<WechatPayData> {
        override fun j(payData: WechatPayData) {
            PaymentEvents.publishOrderInfo(
                PackageTradeInfo(packageId, payData.outTradeNo)
            )
        }
    }

    class WechatResultSubscriber(private val packageId: String) : g_2<WechatPayData> {
        override fun j(payData: WechatPayData) {
            PaymentEvents.publishOrder(packageId, payData.outTradeNo)
        }
    }

    object WechatDataParser : o_2<String, WechatPayData> {
        override fun apply(t: String): WechatPayData {
            return JsonUtils.getGson().n(t, WechatPayData::class.java)
        }
    }
}
