/*
 * Derives display values for an Appraise: an icon resource and a localized label from its rate,
 * using the same three bands, plus its formatted creation time.
 */
package app.order

import app.R
import app.common.DateUtils
import app.ui.ext.AppContext

val Appraise.rateIcon: Int
    get() {
        // A null rate counts as 0 and so lands in the low band. For example, 5 is high, 3 or 4 is
        // medium, and 2 is low.
        val r = this.rate ?: 0
        return when {
            r > Appraise.RATE_GOOD -> R.mipmap.ic_rate_high
            r < 3 -> R.mipmap.ic_rate_low
            else -> R.mipmap.ic_rate_medium
        }
    }

val Appraise.rateLabel: String
    get() {
        val r = this.rate ?: 0
        return when {
            r > Appraise.RATE_GOOD -> AppContext.getString(R.string.rate_high)
            r < 3 -> AppContext.getString(R.string.rate_low)
            else -> AppContext.getString(R.string.rate_medium)
        }
    }

val Appraise.timeFormatter: String
    get() = StringBuilder().apply {
        // A missing createdAt is formatted as 0.
        append(DateUtils.formatTime(createdAt ?: 0))
    }.toString()
