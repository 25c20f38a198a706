/*
 * Sets up the share SDK and relays activity results to it. preInit registers only the app key and
 * channel. init performs full phone-type initialisation and then registers platform credentials.
 * Sharing credentials are set only inside init, so targets are configured only after init has run.
 */
package share

import android.content.Context
import android.content.Intent
import app.config.AppKeyProvider
import app.network.ConfigProvider
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI

object UmengManager {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val CHANNEL = "default"

    fun init(context: Context) {
        // The final empty argument is passed where the SDK takes an extra secret.
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
        configurePlatforms()
    }

    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    private fun configurePlatforms() {
        // Weixin key and secret are read from the runtime config; getConfig is called once per
        // value.
        PlatformConfig.setWeixin(ConfigProvider.getConfig().wechatConfig.key, ConfigProvider.getConfig().wechatConfig.secret)
        PlatformConfig.setWXFileProvider("com.fentetia.xbx.fileprovider")
        // QQ Zone credentials come from a separate provider than Weixin's.
        val qqKey = AppKeyProvider.getAppKey()
        PlatformConfig.setQQZone(qqKey.key, qqKey.secret)
        PlatformConfig.setQQFileProvider("com.fentetia.xbx.fileprovider")
    }

}
