package share

import android.app.Activity
import android.content.Intent
import app.share.ShareMedia
import share2.QqShareAction
import share2.QzoneShareAction
import share2.WeixinCircleShareAction
import share2.WeixinShareAction

/**
 * Each share action is created once per manager and bound to this activity.
 */
class ShareManager(private val activity: Activity) {

    private val wechatShare = QqShareAction(activity)
    private val qqShare = QzoneShareAction(activity)
    private val systemShare = WeixinCircleShareAction(activity)
    private val weiboShare = WeixinShareAction(activity)

    /**
     * Must be called from the host activity's onActivityResult, or share results never arrive.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UmengManager.onActivityResult2(activity.applicationContext, requestCode, resultCode, data)
    }

    /**
     * A null callback is allowed, so the share runs without events being reported.
     */
    fun shareWechat(data: ShareMedia<*>, callback: ShareCallback? = null) {
        wechatShare.handle(data, callback)
    }

    fun shareQq(data: ShareMedia<*>, callback: ShareCallback? = null) {
        qqShare.handle(data, callback)
    }

    fun shareWeibo(data: ShareMedia<*>, callback: ShareCallback? = null) {
        weiboShare.handle(data, callback)
    }

    fun shareSystem(data: ShareMedia<*>, callback: ShareCallback? = null) {
        systemShare.handle(data, callback)
    }

}
