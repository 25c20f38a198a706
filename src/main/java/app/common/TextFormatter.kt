/*
 * Formats user-facing text: a gender label, a masked mobile number, counts abbreviated in units of
 * ten thousand, and a capped unread badge.
 */
package app.common

import app.res.R
import app.ui.ext.AppContext

object TextFormatter {

    fun genderLabel(gender: Int?): String {
        val gendreRes = when (gender) {
            // Only 2 selects this label. Null and every other value get the second one.
            2 -> R.string.V0
            else -> R.string.A1
        }
        return AppContext.getString(gendreRes)
    }

    fun maskMobile(mobile: String): String {
        // Any other length is returned unchanged, while 13812345678 becomes 138****5678.
        if (mobile.length != 11) return mobile
        return mobile.substring(0, 3) + "****" + mobile.subSequence(7, 11)
    }


    fun formatCount(number: Int): String {
        return if (number < 10000) {
            number.toString() + ""
        } else {
            if (number % 10000 == 0) {
                "${number / 10000}万"
            } else {
                // 12345 gives 1.2万, and exact multiples such as 20000 give 2万 without a decimal.
                String.format("%.1f万", number / 10000.0f)
            }
        }
    }

    fun formatUnreadCount(unread: Int): String {
        // Any value from 99 up shows the resource label instead of the number.
        return if (unread < 99) "$unread" else AppContext.getString(R.string.H2)
    }
}
