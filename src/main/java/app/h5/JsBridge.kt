/*
 * Defines the methods the web page can call into the app. Token and user-info reads have default
 * bodies backed by LocalUserInfo. Every other call is left to implementers, which here are
 * JsBridgeStub and the forwarding JsBridgeDelegate.
 */
package app.h5

import android.webkit.JavascriptInterface
import app.auth.LocalUserInfo
import app.ui.ext.JsonUtils

interface JsBridge {

    @JavascriptInterface
    fun getToken(): String {
        return LocalUserInfo.token
    }

    @JavascriptInterface
    fun getUserInfo(): String {
        // Returns a JSON object string with the keys userId, username and avatar, so the page gets
        // all three in one call.
        val obj = hashMapOf<String, String>()
        with(LocalUserInfo) {
            obj["userId"] = userId
            obj["username"] = userName
            obj["avatar"] = avatar
        }

        return JsonUtils.toJson(obj)
    }

    /**
     * The methods below run when page script calls them on the exposed object, on the WebView's
     * bridge thread rather than the UI thread.
     */
    @JavascriptInterface
    fun alipay(packageId:String)

    @JavascriptInterface
    fun alipayData(alipayData: String)

    @JavascriptInterface
    fun wechatPayData(wechatPayData: String?)

    @JavascriptInterface
    fun wechatPay(packageId: String)

    @JavascriptInterface
    fun teacherExitAccount()

    @JavascriptInterface
    fun toTeacherUI(teacherId:String)

    @JavascriptInterface
    fun toConsultantUI()

    @JavascriptInterface
    fun goBack()

    @JavascriptInterface
    fun parentPay(packageId: String, image: String)

    @JavascriptInterface
    fun toSettingsUI()

    @JavascriptInterface
    fun toOrderListUI()

    @JavascriptInterface
    fun toLiveUI(courseId: String)

    @JavascriptInterface
    fun toEventCenterUI()

    @JavascriptInterface
    fun toH5UI(url: String)

    @JavascriptInterface
    fun toShareWeb(url: String, title: String, thumb: String, description: String)

    @JavascriptInterface
    fun toVideoPlayUI(url: String, videoId: String, lastPlayTime: Long)

    @JavascriptInterface
    fun toPaySuccessUI(outTradeNo: String)

    @JavascriptInterface
    fun toVideoUI(courseId: String)

    @JavascriptInterface
    fun toChatUI(targetId: String)
}
