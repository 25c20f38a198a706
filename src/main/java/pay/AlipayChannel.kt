/*
 * Runs an Alipay payment with the SDK's PayTask and reports the result to a PayCallback on the
 * main thread. pay must run off the main thread, because payV2 blocks until the Alipay flow
 * returns. Its result map is posted to a Handler on the main looper, which turns the status code
 * into onSuccess or onError. The callback is held in a field between pay and the handler, so a
 * second pay before the first message is handled replaces it.
 */
package pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.pay.AlipayData
import payment.PayResult
import app.res.R
import app.ui.ext.AppContext
import com.alipay.sdk.app.PayTask
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.PayException

class AlipayChannel(context: Activity) : AbstractPayChannel<AlipayData>(context) {

    companion object {
        private const val TAG = "Alipay"
        private const val SDK_PAY_FLAG = 1
        /**
         * Only the status equal to RESULT_SUCCESS counts as success; RESULT_PROCESSING and every
         * other status reach onError.
         */
        private const val RESULT_SUCCESS = "9000"
        private const val RESULT_PROCESSING = "8000"
    }

    private var callback: PayCallback? = null

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The safe cast means a non-map obj gives PayResult(null) instead of throwing.
                    val result = PayResult(msg.obj as? Map<String, String>)
                    when (result.resultStatus) {
                        RESULT_SUCCESS -> {
                            callback?.onSuccess()
                        }

                        RESULT_PROCESSING -> {
                            // A processing result shows a toast and also reports onError with the
                            // same text, so callers do not treat it as a completed payment.
                            AppContext.showToast(R.string.pay_result_processing)
                            callback?.onError(
                                PayException(
                                    result.resultStatus,
                                    AppContext.getString(R.string.pay_result_processing)
                                )
                            )
                        }

                        else -> {
                            Log.e(TAG, "$result")
                            // The SDK memo is preferred; when it is null, the generic pay_failed
                            // text is used.
                            val msg = result.memo ?: AppContext.getString(R.string.pay_failed)
                            callback?.onError(PayException(result.resultStatus, msg))
                        }
                    }
                }
            }
        }
    }

    override fun pay(data: AlipayData, callback: PayCallback) {
        if (AppContext.isMainThread()) {
            // The check makes a main-thread call fail at once rather than block the UI in payV2.
            throw Exception("alipay need to call in background thread")
        }
        this.callback = callback
        val activity = activityRef.get()
        if (activity == null) {
            // With the Activity already collected, the error with code "-1" is reported
            // synchronously on the calling thread, not through the handler.
            this.callback?.onError(PayException("-1", "Activity was null"))
            return
        }
        val alipay = PayTask(activity)
        // A null body is sent as an empty string.
        val result = alipay.payV2(data.body ?: "", true)
        val msg = Message.obtain()
        msg.what = SDK_PAY_FLAG
        msg.obj = result
        handler.sendMessage(msg)
    }

    /**
     * Always true, so callers never see Alipay as unavailable.
     */
    override fun isAvailable(): Boolean = true

}
