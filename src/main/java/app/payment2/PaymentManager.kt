/*
 * Runs Alipay and WeChat Pay checkouts as Rx chains. The fetch methods get a package's order data
 * from the repository on the io scheduler and publish its trade info to PaymentEvents before the
 * payment helper is called. They then switch to the ui scheduler and publish the finished order.
 * The payWith methods instead parse ready-made JSON order data, pay, and open the signing-results
 * page on the ui scheduler.
 */
package app.payment2

import android.app.Activity
import app.h5.H5Navigator
import app.pay.AlipayData
import app.pay.PackageTradeInfo
import app.pay.WechatPayData
import app.ui.ext.JsonUtils
import app.ui.ext.io
import app.ui.ext.ui
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class PaymentManager(context: Activity) {

    private val activity = context
    /**
     * Each flatMap below forwards whatever payAlipay or payWechat emits downstream as the chain's
     * result.
     */
    private val payHelper = pay.PayManager(context)
    private val orderRepository = app.payment.PaymentRepository()

    /**
     * Trade info is published as soon as the repository emits, so PaymentEvents listeners learn
     * the outTradeNo even if payment later fails. The completed order is published only after the
     * pay call emits, on the ui scheduler.
     */
    fun fetchAlipayPayment(packageId: String): Observable<AlipayData> {
        return orderRepository.getAlipayCourse(packageId)
            .subscribeOn(io)
            .doOnNext(AlipayOrderSubscriber(packageId))
            .flatMap(object : Function<AlipayData, ObservableSource<out AlipayData>> {
                override fun apply(payData: AlipayData): ObservableSource<out AlipayData> {
                    return payHelper.payAlipay(payData)
                }
            })
            .observeOn(ui)
            .doOnNext(AlipayResultSubscriber(packageId))
    }

    /**
     * alipayData is JSON for AlipayData. A malformed string makes Gson throw inside map, which
     * ends the chain with onError before any payment or navigation. Unlike the fetch path, nothing
     * is published to PaymentEvents.
     */
    fun payWithAlipay(alipayData: String): Observable<AlipayData> {
        return Observable.just(alipayData)
            .subscribeOn(io)
            .map(AlipayDataParser)
            .flatMap(object : Function<AlipayData, ObservableSource<out AlipayData>> {
                override fun apply(payData: AlipayData): ObservableSource<out AlipayData> {
                    return payHelper.payAlipay(payData)
                }
            })
            .observeOn(ui)
            .doOnNext(object : Consumer<AlipayData> {
                override fun accept(payData: AlipayData) {
                    H5Navigator.openSignResults(activity)
                }
            })
    }

    /**
     * Same order as fetchAlipayPayment: publish the trade info, pay, then publish the order on the
     * ui scheduler.
     */
    fun fetchWechatPayment(packageId: String): Observable<WechatPayData> {
        return orderRepository.getWechatPayCourse(packageId)
            .subscribeOn(io)
            .doOnNext(WechatOrderSubscriber(packageId))
            .flatMap(object : Function<WechatPayData, ObservableSource<out WechatPayData>> {
                override fun apply(payData: WechatPayData): ObservableSource<out WechatPayData> {
                    return payHelper.payWechat(payData)
                }
            })
            .observeOn(ui)
            .doOnNext(WechatResultSubscriber(packageId))
    }

    /**
     * Mirrors payWithAlipay for WechatPayData JSON, including the error path for malformed input
     * and the absence of PaymentEvents publishing.
     */
    fun payWithWechat(wechatPayData: String): Observable<WechatPayData> {
        return Observable.just(wechatPayData)
            .subscribeOn(io)
            .map(WechatDataParser)
            .flatMap(object : Function<WechatPayData, ObservableSource<out WechatPayData>> {
                override fun apply(payData: WechatPayData): ObservableSource<out WechatPayData> {
                    return payHelper.payWechat(payData)
                }
            })
            .observeOn(ui)
            .doOnNext(object : Consumer<WechatPayData> {
                override fun accept(payData: WechatPayData) {
                    H5Navigator.openSignResults(activity)
                }
            })
    }

    /**
     * Runs before payment and republishes the repository's outTradeNo together with the package id
     * captured at construction.
     */
    class AlipayOrderSubscriber(private val packageId: String) : Consumer<AlipayData> {
        override fun accept(payData: AlipayData) {
            PaymentEvents.publishOrderInfo(
                PackageTradeInfo(packageId, payData.outTradeNo)
            )
        }
    }

    /**
     * Runs after payment, on the ui scheduler, and publishes a PayOrder.
     */
    class AlipayResultSubscriber(private val packageId: String) : Consumer<AlipayData> {
        override fun accept(payData: AlipayData) {
            PaymentEvents.publishOrder(packageId, payData.outTradeNo)
        }
    }

    object AlipayDataParser : Function<String, AlipayData> {
        override fun apply(t: String): AlipayData {
            return JsonUtils.gson.fromJson(t, AlipayData::class.java)
        }
    }

    class WechatOrderSubscriber(private val packageId: String) : Consumer<WechatPayData> {
        override fun accept(payData: WechatPayData) {
            PaymentEvents.publishOrderInfo(
                PackageTradeInfo(packageId, payData.outTradeNo)
            )
        }
    }

    class WechatResultSubscriber(private val packageId: String) : Consumer<WechatPayData> {
        override fun accept(payData: WechatPayData) {
            PaymentEvents.publishOrder(packageId, payData.outTradeNo)
        }
    }

    object WechatDataParser : Function<String, WechatPayData> {
        override fun apply(t: String): WechatPayData {
            return JsonUtils.gson.fromJson(t, WechatPayData::class.java)
        }
    }
}
