package app.config

/**
 * The WeChat open-platform keys: appId for pay requests, key and secret for sharing. The real
 * keys are not part of this source; the placeholders keep the calls working without a WeChat app.
 */
class WechatAppConfig(val appId: String, val key: String, val secret: String)

object WechatAppConfigProvider {
    /**
     * Each call builds a new config. debug alone picks which set is used.
     */
    fun getWechatConfig(debug: Boolean): WechatAppConfig = if (debug) {
        WechatAppConfig("YOUR_WECHAT_DEBUG_APP_ID", "YOUR_WECHAT_DEBUG_APP_ID", "YOUR_WECHAT_DEBUG_SECRET")
    } else {
        WechatAppConfig("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_SECRET")
    }
}

/** The QQ share keys, read by UmengManager. */
class AppKey(val key: String, val secret: String)

object AppKeyProvider {
    /**
     * Builds a new AppKey on each call.
     */
    fun getAppKey(): AppKey = AppKey("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
}
