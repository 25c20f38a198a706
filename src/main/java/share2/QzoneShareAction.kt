/*
 * Shares a ShareMedia to Qzone with the social SDK's ShareAction, attaching the media through
 * injectMedia and routing results to a ShareListener that wraps the optional callback. If the held
 * activity reference yields null, nothing is shared or reported.
 */
package share2

import android.app.Activity
import app.share.ShareMedia
import app.share.injectMedia
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import share.ActivityDataHandler
import share.ShareCallback
import share.ShareListener

class QzoneShareAction(context: Activity) : ActivityDataHandler(context) {

    override fun handle(data: ShareMedia<*>, callback: ShareCallback?) {
        activityRef.get()?.let { activity ->
            ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .injectMedia(data)
                .setCallback(ShareListener(callback))
                .share()
        }
    }

}
