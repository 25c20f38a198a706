package app.common

import app.res.R2
import app.ui.ext.AppContext

fun describeStatus(status: ConnectionType): String = when (status) {
    ConnectionType.NO_CONNECT -> AppContext.getString(R2.string.I2)
    ConnectionType.MOBILE -> AppContext.getString(R2.string.B4)
    else -> AppContext.getString(R2.string.C4)
}
