/*
 * Turns Alipay and WeChat payments into Observables that emit the pay data once on success or fail
 * with the PayException. Each call creates a MaybeSubject and starts the payment at once, not on
 * subscribe. It returns the subject as an Observable filtered by the channel's availability. Data
 * with payStatus 1 skips the channel and succeeds immediately.
 */
package pay

import android.app.Activity
import app.pay.AlipayData
import app.pay.WechatPayData
import app.res.R
import app.ui.ext.AppContext
import com.fentetia.core.common.exception.PayException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.MaybeSubject
import io.reactivex.rxjava3.functions.Predicate

class PayManager(activity: Activity) {
    companion object {
        private const val SDK_PAY_FLAG = 1
    }

    private val alipayChannel = AlipayChannel(activity)
    private val wechatChannel = WechatPayChannel(activity)

    /**
     * When payStatus is not 1, this must be called off the main thread, because AlipayChannel.pay
     * throws on it. The availability filter runs only after the payment ends, and AlipayChannel
     * always reports true, so its toast branch is not reached.
     */
    fun payAlipay(data: AlipayData): Observable<AlipayData> {
        val ss = MaybeSubject.create<AlipayData>()
        if (data.payStatus != 1) {
            alipayChannel.pay(data, object : PayCallback {
                override fun onSuccess() {
                    ss.onSuccess(data)
                    ss.onComplete()
                }

                override fun onError(e: PayException) {
                    ss.onError(e)
                }
            })
        } else {
            ss.onSuccess(data)
            ss.onComplete()
        }
        return ss.toObservable().filter(object : Predicate<AlipayData> {
            override fun test(value: AlipayData): Boolean {
                return if (alipayChannel.isAvailable()) {
                    true
                } else {
                    AppContext.showToast(R.string.alipay_unavailable)
                    false
                }
            }
        })
    }

    fun payWechat(data: WechatPayData): Observable<WechatPayData> {
        val ss = MaybeSubject.create<WechatPayData>()
        // Here availability is checked before paying. With WeChat not installed, the subject still
        // succeeds with the data, then the filter drops it and shows the toast, so the Observable
        // completes without emitting.
        if (data.payStatus != 1 && wechatChannel.isAvailable()) {
            // The callback fires only later, through the registry, so the subject stays pending
            // until WeChat returns.
            wechatChannel.pay(data, object : PayCallback {
                override fun onSuccess() {
                    ss.onSuccess(data)
                    ss.onComplete()
                }

                override fun onError(e: PayException) {
                    ss.onError(e)
                }
            })
        } else {
            ss.onSuccess(data)
            ss.onComplete()
        }
        return ss.toObservable().filter(object : Predicate<WechatPayData> {
            override fun test(value: WechatPayData): Boolean {
                return if (wechatChannel.isAvailable()) {
                    true
                } else {
                    AppContext.showToast(R.string.wechat_unavailable)
                    false
                }
            }
        })
    }
}
