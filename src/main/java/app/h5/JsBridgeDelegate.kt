/*
 * Forwards every bridge call unchanged to the wrapped JsBridge, and is the object H5Fragment
 * exposes to the page. Each override repeats @JavascriptInterface because the WebView looks for
 * the annotation on the exposed class's own methods, and Kotlin overrides do not inherit it from
 * the interface; without it, script could not see the method. Wrapping lets the callback be any
 * JsBridge, such as a JsBridgeStub subclass whose overrides are not annotated.
 */
package app.h5

import android.webkit.JavascriptInterface

class JsBridgeDelegate(private val callback: JsBridge) : JsBridge {
    @JavascriptInterface
    override fun getToken(): String {
        // Forwards instead of using the interface default, so a callback that overrides getToken
        // supplies the token the page receives.
        return callback.getToken()
    }

    @JavascriptInterface
    override fun getUserInfo(): String {
        return callback.getUserInfo()
    }


    @JavascriptInterface
    override fun alipay(packageId: String) {
        callback.alipay(packageId)
    }

    @JavascriptInterface
    override fun alipayData(alipayData: String) {
        callback.alipayData(alipayData)
    }

    @JavascriptInterface
    override fun wechatPayData(wechatPayData: String?) {
        // A null from the page passes straight through; this is the only bridge parameter that
        // accepts null.
        callback.wechatPayData(wechatPayData)
    }

    @JavascriptInterface
    override fun wechatPay(packageId: String) {
        callback.wechatPay(packageId)
    }

    @JavascriptInterface
    override fun teacherExitAccount() {
        callback.teacherExitAccount()
    }

    @JavascriptInterface
    override fun toTeacherUI(teacherId: String) {
        callback.toTeacherUI(teacherId)
    }

    @JavascriptInterface
    override fun toConsultantUI() {
        callback.toConsultantUI()
    }

    @JavascriptInterface
    override fun goBack() {
        callback.goBack()
    }

    @JavascriptInterface
    override fun parentPay(packageId: String, image: String) {
        callback.parentPay(packageId, image)
    }

    @JavascriptInterface
    override fun toSettingsUI() {
        callback.toSettingsUI()
    }

    @JavascriptInterface
    override fun toOrderListUI() {
        callback.toOrderListUI()
    }

    @JavascriptInterface
    override fun toLiveUI(courseId: String) {
        callback.toLiveUI(courseId)
    }

    @JavascriptInterface
    override fun toEventCenterUI() {
        callback.toEventCenterUI()
    }

    @JavascriptInterface
    override fun toH5UI(url: String) {
        callback.toH5UI(url)
    }

    @JavascriptInterface
    override fun toShareWeb(url: String, title: String, thumb: String, description: String) {
        callback.toShareWeb(url, title, thumb, description)
    }

    @JavascriptInterface
    override fun toVideoPlayUI(url: String, videoId: String, lastPlayTime: Long) {
        // lastPlayTime arrives as a JavaScript number, which the WebView converts to a Long.
        callback.toVideoPlayUI(url, videoId, lastPlayTime)
    }

    @JavascriptInterface
    override fun toPaySuccessUI(outTradeNo: String) {
        callback.toPaySuccessUI(outTradeNo)
    }

    @JavascriptInterface
    override fun toVideoUI(courseId: String) {
        callback.toVideoUI(courseId)
    }

    @JavascriptInterface
    override fun toChatUI(targetId: String) {
        callback.toChatUI(targetId)
    }

}
