/*
 * Both extensions read a null duration as 0, which isVisibleDuration reports as not visible.
 */
package app.course

import app.common.TimeFormatter

fun CollectionItem.formatDuration(): String =
    TimeFormatter.formatClock(duration ?: 0L)

fun CollectionItem.isVisibleDuration(): Boolean =
    (duration ?: 0L) > 0L
