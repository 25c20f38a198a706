/*
 * Formats epoch-millisecond times with SimpleDateFormat in the default locale and time zone. It
 * also turns recent times into relative text and parses text back into Date and calendar fields. A
 * new formatter is built on every call, so no formatter instance is shared between threads.
 * Several functions are aliases that return the same result under another name.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and parsing for the screens (times are epoch milliseconds).
 */
object DateUtils {
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val dateFormat = DATE_FORMAT
    private const val DEFAULT_BIRTH = "2012-01-01"
    /**
     * MINUTE, HOUR and DAY are millisecond counts of 60000, 3600000 and 86400000.
     */
    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    fun formatDate(time: Long): String = format(DATE_FORMAT, time)
    fun formatDate2(time: Long): String = format("yyyy-MM-dd HH:mm", time)
    fun formatDate3(time: Long): String = format("HH:mm", time)
    fun formatDate6(time: Long): String = format("MM-dd HH:mm", time)
    fun formatDate7(time: Long): String = format("yyyy-MM-dd HH:mm:ss", time)
    fun formatDateTime(time: Long): String = format("yyyy-MM-dd HH:mm", time)
    fun formatTime(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    /** "just now", "n minutes ago", "n hours ago", "n days ago", then the date. */
    fun getStandardDate(time: Long): String {
        // A future time gives a negative diff, which is below MINUTE and reads "just now".
        // Example: 90 minutes ago is 5400000, which is at least HOUR, and 5400000 / 3600000 is 1,
        // giving "1 hours ago". From 30 days on, the plain yyyy-MM-dd date is shown.
        val diff = System.currentTimeMillis() - time
        return when {
            diff < MINUTE -> "just now"
            diff < HOUR -> "${diff / MINUTE} minutes ago"
            diff < DAY -> "${diff / HOUR} hours ago"
            diff < 30 * DAY -> "${diff / DAY} days ago"
            else -> formatDate(time)
        }
    }

    fun today(): String = formatDate(System.currentTimeMillis())
    fun currentDateText(): String = today()
    fun defaultBirth(): String = DEFAULT_BIRTH
    fun defaultDateText(): String = DEFAULT_BIRTH

    /**
     * Text that does not match the pattern throws ParseException. The ?: Date() only replaces a
     * null result, with the current time.
     */
    fun parse(text: String, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text) ?: Date()

    private fun field(date: Date, field: Int): Int = Calendar.getInstance().apply { time = date }.get(field)
    fun year(date: Date): Int = field(date, Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so 1 is added; a March date gives 3.
     */
    fun month(date: Date): Int = field(date, Calendar.MONTH) + 1
    fun day(date: Date): Int = field(date, Calendar.DAY_OF_MONTH)
    fun getYear(date: Date): Int = year(date)
    fun getMonth(date: Date): Int = month(date)
    fun getDay(date: Date): Int = day(date)
}
