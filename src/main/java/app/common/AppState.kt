package app.common

import android.content.Context
import app.util.ActivityStack

/**
 * Holds no state of its own. isInBackground does not read its context.
 */
object AppState {
    /** True while none of the app's activities is started (ActivityStack counts them). */
    fun isInBackground(context: Context): Boolean = !ActivityStack.isForeground
}
