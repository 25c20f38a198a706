/*
 * Receives WeChat payment results and hands each one back to the caller that started the payment.
 * onCreate and onNewIntent both pass the launch intent to a WechatPayChannel, with this activity
 * as the event handler, and results then arrive in onResp. onResp reads a holder id from the
 * response's extData and finds the caller's callback in RequestCallbackRegistry. It reports
 * success or a PayException, then drops the callback. onResp closes the activity whether or not
 * anything was delivered.
 */
package com.fentetia.xbx.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mars.xlog.Log
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.fentetia.core.common.exception.PayException
import app.ui.ext.JsonUtils
import payment.R
import pay.RequestCallbackRegistry
import pay.RequestHolder
import pay.WechatPayChannel

open class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Built in onCreate, which runs before any onNewIntent, so both entry points share one
     * channel.
     */
    private lateinit var wechatPay: WechatPayChannel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wechatPay = WechatPayChannel(this)
        wechatPay.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the newer intent so later getIntent calls return this launch, not the first one.
        setIntent(intent)
        wechatPay.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        resp ?: run {
            finish()
            return
        }
        Log.i("WechatPay", "wechatPay result -> ${resp.errCode} msg: ${resp.errStr}")
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            try {
                // Each early return here still calls finish(), so this activity closes.
                val payResp: PayResp = resp as? PayResp ?: return finish()
                val extData = payResp.extData ?: return finish()
                // Malformed extData JSON throws here. The catch below logs it, and the activity
                // finishes without calling any callback.
                val holder =
                        JsonUtils.gson.fromJson<RequestHolder>(extData, RequestHolder::class.java)
                val holderId = holder.holderId
                val callback = RequestCallbackRegistry.getCallback(holderId) ?: return finish()
                // Only errCode 0 counts as success. A code such as -2 becomes a PayException with
                // code "-2", and its message falls back to pay_failure when errStr is null.
                if (resp.errCode == 0) {
                    callback.onSuccess()
                } else {
                    Log.e("WechatPay", "支付失败，code:${resp.errCode}, msg:${resp.errStr}")
                    callback.onError(
                            PayException(
                                    resp.errCode.toString(),
                                    resp.errStr ?: getString(R.string.pay_failure)
                            )
                    )
                }
                // Runs only after a callback was found and called, so a repeated response for the
                // same holder id finds nothing and ends early.
                RequestCallbackRegistry.removeCallback(holderId)
            } catch (e: Exception) {
                Log.e("WechatPay", "wechat pay error --> ${e.message}")
            }
        }
        finish()
    }
}
