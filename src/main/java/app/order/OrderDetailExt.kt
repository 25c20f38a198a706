/*
 * Order extensions: end time via formatDate2 with null as 0, and a literal-value commented check.
 */
package app.order

import app.common.DateUtils

fun Order.formatEndTime(): String = DateUtils.formatDate2(endTime ?: 0L)

fun Order.isCommented(): Boolean {
    if (commented == 1) return true
    if (dataType == 1) return true
    if (dataType == 2) return true
    return false
}
