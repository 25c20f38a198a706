/*
 * Packages a web link as share media: createMedia builds a UMWeb from the url, sets its title and
 * description, and turns the thumb string into a UMImage thumbnail; applyTo attaches the result.
 */
package app.share

import android.content.Context
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.ui.ext.appContext

class WebShareMedia(
    val url: String,
    val title: String,
    val thumb: String,
    val description: String
) : ShareMedia<UMWeb> {

    override fun applyTo(action: ShareAction): ShareAction {
        return action.withMedia(createMedia(appContext))
    }

    override fun createMedia(context: Context): UMWeb {
        val web = UMWeb(url)
        web.title = title
        web.setThumb(UMImage(context, thumb))
        web.description = description
        return web
    }
}
