/*
 * Holds app web-page URLs, each a hash route appended to a base URL read from config once, when
 * the object is first used.
 */
package app.h5

import app.network.ConfigProvider

object AppPageUrls {
    val baseUrl = ConfigProvider.getConfig().getAppH5BaseUrl()

    // 首页
    val rootUrl = "$baseUrl#/"

    //活动详情
    val activityUrl = "$baseUrl#/Activity"

    val signResultsUrl = "$baseUrl#/SignResults"

    //服务协议
    val serviceAgreementUrl = "$baseUrl#/serviceAgreement"

    //隐私政策
    val privacyUrl = "$baseUrl#/privacy"
}
