package app.share

import android.content.Context
import com.umeng.socialize.ShareAction

/**
 * Media payload for a share action; T is the media type that createMedia builds.
 */
interface ShareMedia<T> {

    // Attaches the media built by createMedia to the given share action.
    fun applyTo(action: ShareAction): ShareAction

    fun createMedia(context: Context): T

}
