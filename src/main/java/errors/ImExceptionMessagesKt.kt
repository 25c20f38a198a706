/*
 * Turns an IMException's numeric code into a user-facing string from app resources. A few codes
 * each have their own message. Groups of codes share one template and pass the code to it. Any
 * unlisted code falls back to a default template.
 */
package errors

import com.fentetia.core.common.exception.IMException
import core.R
import app.ui.ext.AppContext

fun IMException.formatMsg(): String = when (this.code) {
    7006 -> AppContext.getString(R.string.im_error_7006)

    7007 -> AppContext.getString(R.string.im_error_7007)
    7005 -> AppContext.getString(R.string.im_error_7005)
    6028 -> AppContext.getString(R.string.im_error_6028)
    6022 -> AppContext.getString(R.string.im_error_6022)
    9511 -> AppContext.getString(R.string.im_error_9511)
    // All three codes resolve to the 9508 template, with the code passed as text. For example,
    // 9512 produces that template filled with "9512".
    9508,
    9509,
    9512 ->
        AppContext.getFormattedString(R.string.im_error_9508, this.code.toString())

    9510,
    9518,
    9519,
    9520,
    9523,
    9524,
    9525 ->
        AppContext.getFormattedString(R.string.im_error_9510, this.code.toString())

    else -> AppContext.getFormattedString(R.string.im_error_default, this.code)
}
