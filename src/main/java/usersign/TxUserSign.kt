/*
 * Reads and writes a user sign string through SPUtils under the key txUserSign.
 */
package usersign

import app.common.SPUtils
import app.ui.ext.appContext

object TxUserSign {

    private var userSign: String = ""

    /**
     * Reads storage on every call rather than a cached value.
     */
    fun getUserSign(): String {
        return SPUtils.getString(appContext, "txUserSign", true)
    }

    fun setUserSign(value: String) {
        SPUtils.putString(appContext, "txUserSign", value, true)
        userSign = value
    }

}
