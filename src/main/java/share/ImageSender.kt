package share

import android.app.Activity
import android.content.Intent
import app.share.ImageShareMedia
import share2.WeixinShareAction

/** Shares an image to WeChat (the pay request a child sends to a parent). */
class ImageSender(private val activity: Activity) {
    /**
     * Built once per sender and bound to this activity.
     */
    private val weixin = WeixinShareAction(activity)

    fun send(imageShareMedia: ImageShareMedia, shareCallback: ShareCallback? = null) {
        // A null callback is handed on as given.
        weixin.handle(imageShareMedia, shareCallback)
    }

    /** Must be called from the host's onActivityResult so the share result arrives. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the application context, not the activity.
        UmengManager.onActivityResult(activity.applicationContext, requestCode, resultCode, data)
    }
}
