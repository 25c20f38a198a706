/*
 * Maps a ConnectionType to a localized label read from string resources.
 */
package app.common

import app.res.R
import app.ui.ext.AppContext

/**
 * WIFI has no branch of its own and falls to else, so it gets the third label.
 */
fun describeStatus(status: ConnectionType): String = when (status) {
    ConnectionType.NO_CONNECT -> AppContext.getString(R.string.I2)
    ConnectionType.MOBILE -> AppContext.getString(R.string.B4)
    else -> AppContext.getString(R.string.C4)
}
