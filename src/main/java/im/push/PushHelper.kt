/*
 * Logs the data carried by a push intent. It then builds an intent to the splash activity with a
 * fixed push URI and logs its URI form; nothing is started or sent.
 */
package im.push

import android.content.Intent
import android.net.Uri
import app.ui.ext.AppContext
import com.tencent.mars.xlog.Log
import com.fentetia.xbx.pager.main.SplashActivity as PushClickDeliveryActivity

object PushHelper {

    fun sendTestPush() {
        // 第一步是获取 intent 对象
        val getIntent = Intent(AppContext.requireAppContext(), PushClickDeliveryActivity::class.java)
        getIntent.data = Uri.parse("push://app.example/detail")
        Log.e("RowanRowan", getIntent.toUri(Intent.URI_INTENT_SCHEME))
    }

    fun handlePushIntent(intent: Intent?) {
        if (intent == null) {
            com.tencent.mars.xlog.Log.i("Rowan", "intent is null")
        } else {
            val mBundle =
                intent.extras
            if (mBundle != null) {
                // Every extra is read with getString, so values that aren't strings log as null.
                val keySet =
                    mBundle.keySet()
                var data: String?
                for (key in keySet) {
                    data = mBundle.getString(key)
                    com.tencent.mars.xlog.Log.i(
                        "Rowan",
                        "receive data from push, key = $key, content = $data"
                    )
                }
            }
        }

        // Runs on every call, even when the intent is null.
        sendTestPush()
    }
}
