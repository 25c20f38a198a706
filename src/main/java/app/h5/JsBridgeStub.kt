/*
 * Gives a no-op body to every abstract bridge call, so a caller can subclass it and override only
 * the calls its page uses. Token and user info still come from the interface defaults.
 */
package app.h5

import android.webkit.JavascriptInterface

open class JsBridgeStub : JsBridge {
    /**
     * Restated only to carry the annotation; the result is still the interface default read from
     * LocalUserInfo.
     */
    @JavascriptInterface
    override fun getToken(): String {
        return super.getToken()
    }

    @JavascriptInterface
    override fun getUserInfo(): String {
        return super.getUserInfo()
    }

    override fun alipay(packageId: String) {

    }

    override fun alipayData(alipayData: String) {

    }

    override fun wechatPayData(wechatPayData: String?) {

    }

    override fun wechatPay(packageId: String) {

    }

    override fun teacherExitAccount() {

    }

    override fun toTeacherUI(teacherId: String) {

    }

    override fun toConsultantUI() {

    }

    override fun goBack() {

    }

    override fun parentPay(packageId: String, image: String) {

    }

    override fun toSettingsUI() {

    }

    override fun toOrderListUI() {

    }

    override fun toLiveUI(courseId: String) {

    }

    override fun toEventCenterUI() {

    }

    override fun toH5UI(url: String) {

    }

    override fun toShareWeb(url: String, title: String, thumb: String, description: String) {

    }

    override fun toVideoPlayUI(url: String, videoId: String, lastPlayTime: Long) {

    }

    override fun toPaySuccessUI(outTradeNo: String) {

    }

    override fun toVideoUI(courseId: String) {

    }


    override fun toChatUI(targetId: String) {

    }

}
