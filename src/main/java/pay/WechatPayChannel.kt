/*
 * Starts WeChat Pay through the WeChat OpenSDK. pay registers the callback under a fresh request
 * code, writes that code as JSON into the request's extData, and sends the request. The result
 * comes back through handleIntent, where an IWXAPIEventHandler can read extData to find the
 * callback in RequestCallbackRegistry. Building the channel creates the IWXAPI and registers the
 * app id at once.
 */
package pay

import android.content.Context
import android.content.Intent
import app.network.ConfigProvider
import app.pay.WechatPayData
import app.ui.ext.JsonUtils
import com.tencent.mars.xlog.Log
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatPayChannel(private val context: Context) : PayChannel<WechatPayData> {
    companion object {
        const val CHANNEL_TAG = "WechatPay"
    }

    private val appId = ConfigProvider.config.wechatConfig.appId;

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, appId)
    }


    init {
        // Reading api here triggers the lazy initializer, so the API is created at construction
        // rather than on first use.
        api.registerApp(appId);
    }

    private fun buildPayRequest(data: WechatPayData, callback: PayCallback): PayReq {
        // 存储让回调知道的信息。
        // 我们的回调应该知道是谁触发了请求
        val key = RequestCallbackRegistry.nextRequestCode()
        // The callback is registered before sending, so it already exists when the result returns;
        // it stays until something calls removeCallback.
        RequestCallbackRegistry.putCallback(key, callback)
        val holder = RequestHolder(key)
        // If wechatSignInfo is null, every signing field on the request is set to null.
        val wechatInfo = data.wechatSignInfo
        val req = PayReq()
        req.partnerId = wechatInfo?.partnerId
        req.prepayId = wechatInfo?.prepayId
        req.appId = wechatInfo?.appId
        req.packageValue = wechatInfo?.packageX
        req.nonceStr = wechatInfo?.nonceStr
        req.timeStamp = wechatInfo?.timeStamp
        req.sign = wechatInfo?.paySign
        req.signType = wechatInfo?.signType
        // For key 3 the holder serializes under the "holderId" name, for example {"holderId":3}.
        req.extData = JsonUtils.toJson(holder)
        return req
    }

    override fun isAvailable(): Boolean = api.isWXAppInstalled

    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler) {
        api.handleIntent(intent, handler)
    }

    /**
     * sendReq only launches WeChat; the outcome comes back later through handleIntent.
     */
    override fun pay(data: WechatPayData, callback: PayCallback) {
        val req = buildPayRequest(data, callback)
        // The boolean from sendReq is only logged; the callback is not invoked here in either
        // case.
        val s = api.sendReq(req)
        Log.d("MicroMsg", "sendReq --> $s")
    }
}
