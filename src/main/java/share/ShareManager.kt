/*
 * Gives one Activity a single entry point for sharing to four targets, each backed by its own
 * share action built once from that Activity. Every share method passes the media and an optional
 * callback straight to the matching action's handle. Activity results must be routed through
 * onActivityResult so the share SDK can finish the flow.
 */
package share

import android.app.Activity
import android.content.Intent
import app.share.ShareMedia
import share2.QqShareAction
import share2.QzoneShareAction
import share2.WeixinCircleShareAction
import share2.WeixinShareAction

class ShareManager(private val activity: Activity) {

    /**
     * Actions are created eagerly with the manager and live as long as it does.
     */
    private val wechatShare = WeixinShareAction(activity)
    private val qqShare = QqShareAction(activity)
    private val circleShare = WeixinCircleShareAction(activity)
    private val qzoneShare = QzoneShareAction(activity)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Uses the application context for the SDK lookup, so the forwarded result does not depend
        // on this Activity's lifetime.
        UmengManager.onActivityResult(activity.applicationContext, requestCode, resultCode, data)
    }

    fun shareWechat(data: ShareMedia<*>, callback: ShareCallback? = null) {
        wechatShare.handle(data, callback)
    }

    fun shareQq(data: ShareMedia<*>, callback: ShareCallback? = null) {
        qqShare.handle(data, callback)
    }

    fun shareQzone(data: ShareMedia<*>, callback: ShareCallback? = null) {
        qzoneShare.handle(data, callback)
    }

    fun shareCircle(data: ShareMedia<*>, callback: ShareCallback? = null) {
        circleShare.handle(data, callback)
    }

}
