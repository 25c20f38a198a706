/*
 * Bridges the share SDK's UMShareListener events to the app's optional ShareCallback. Each SDK
 * event is logged under one tag and then forwarded to the matching callback method. A null
 * callback only silences forwarding; logging still happens.
 */
package share

import app.ui.ext.AppContext
import com.tencent.mars.xlog.Log
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareListener(private val callback: ShareCallback?) : UMShareListener {

    override fun onCancel(shareMedia: SHARE_MEDIA?) {
        Log.d(TAG, "分享取消")
        callback?.onCancel()
    }

    /**
     * Besides notifying the callback, errors surface the throwable's message to the user through
     * AppContext before the callback runs.
     */
    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {
        Log.d(TAG, "分享失败-->$shareMedia, ${throwable?.message}")
        val msg = throwable?.message ?: ""
        AppContext.showMessage(msg)
        callback?.onError()
    }

    override fun onResult(shareMedia: SHARE_MEDIA?) {
        Log.d(TAG, "分享成功-->$shareMedia")
        callback?.onSuccess()
    }

    override fun onStart(shareMedia: SHARE_MEDIA?) {
        Log.d(TAG, "分享开始-->$shareMedia")
        callback?.onStart()
    }

    companion object {
        /**
         * Shared log tag so all share events can be filtered together.
         */
        const val TAG = "XBX-SHARE"
    }
}
