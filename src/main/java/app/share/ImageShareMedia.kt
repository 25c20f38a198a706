/*
 * Wraps raw image bytes as share media: applyTo builds a UMImage from those bytes using appContext
 * and attaches it to the given ShareAction.
 */
package app.share

import android.content.Context
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import app.ui.ext.appContext

class ImageShareMedia(val image: ByteArray) : ShareMedia<UMImage> {

    override fun applyTo(action: ShareAction): ShareAction {
        return action.withMedia(createMedia(appContext))
    }

    override fun createMedia(context: Context): UMImage {
        return UMImage(context, image)
    }
}
