/*
 * Extension that lets a ShareAction chain hand media attachment to any ShareMedia.
 */
package app.share

import com.umeng.socialize.ShareAction

fun ShareAction.injectMedia(data: ShareMedia<*>): ShareAction {
    return data.applyTo(this)
}
