/*
 * Formats millisecond durations, second-based clock strings, and timestamps relative to the
 * current date, using Chinese unit and morning/afternoon labels. The duration methods split a
 * total into days, hours, minutes and seconds by integer division. The relative-date methods
 * compare the year and day-of-year of now and of the timestamp through two Calendar instances,
 * then pick a pattern from the private SimpleDateFormat helpers. A new SimpleDateFormat is built
 * on every call.
 */
package app.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {

    private const val MILLIS_PER_SECOND = 1000
    private const val MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND
    private const val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE

    private fun formatTime(date: Date): String {
        // The leading space separates the time from the morning/afternoon label placed before it,
        // and h is a 12-hour field.
        return SimpleDateFormat(" h:mm", Locale.getDefault()).format(date)
    }

    private fun formatDateWithYear(date: Date): String {
        // The trailing space keeps the date apart from the morning/afternoon label that follows
        // it.
        return SimpleDateFormat("yyyy年M月dd日 ", Locale.getDefault()).format(date)
    }

    private fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy/M/dd", Locale.getDefault()).format(date)
    }

    fun formatDuration(timeMills: Long): String {
        var days = 0L
        var hours = 0L
        var minutes = 0L
        try {
            // Integer division truncates at each unit, so 90061000 ms gives 1 day, 1 hour and 1
            // minute.
            days = timeMills / MILLIS_PER_HOUR / 24
            hours = timeMills / MILLIS_PER_HOUR - days * 24
            minutes =
                timeMills / MILLIS_PER_MINUTE - days * 24 * 60 - hours * 60
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The day part is dropped when there are no whole days, but hours and minutes always
        // print, even as 0.
        if (days <= 0) {
            return "" + hours + "小时" + minutes + "分"
        }
        return "" + days + "天" + hours + "小时" + minutes + "分"
    }

    fun formatDurationWithSeconds(timeMills: Long): String {
        var days = 0L
        var hours = 0L
        var minutes = 0L
        var seconds = 0L
        try {
            days = timeMills / MILLIS_PER_HOUR / 24
            hours = timeMills / MILLIS_PER_HOUR - days * 24
            minutes =
                timeMills / MILLIS_PER_MINUTE - days * 24 * 60 - hours * 60
            // This is the same split with the leftover seconds added, so 90061000 ms yields
            // 1天1小时1分1秒.
            seconds =
                timeMills / MILLIS_PER_SECOND - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (days <= 0) {
            return "" + hours + "小时" + minutes + "分" + seconds + "秒"
        }
        return "" + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒"
    }


    fun formatClock(seconds: Long): String {
        val hours = seconds / 3600
        // Under one hour the call delegates to the mm:ss form, so an hour field appears only when
        // needed.
        if (hours == 0L) {
            return formatMinutesSeconds(seconds)
        }
        val minutes = seconds % 3600 / 60
        // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, printed as 01:02:05.
        val secs = seconds % 3600 % 60 % 60
        val result = StringBuilder()
        // Each field is zero-padded to two digits, while 100 or more hours print in full.
        if (hours >= 10) result.append(hours) else {
            result.append("0")
            result.append(hours)
        }
        result.append(":")
        if (minutes >= 10) result.append(minutes) else {
            result.append("0")
            result.append(minutes)
        }
        result.append(":")
        if (secs >= 10) result.append(secs) else {
            result.append("0")
            result.append(secs)
        }
        return result.toString()
    }

    fun formatMinutesSeconds(seconds: Long): String =
            if (seconds < 0) "00:00" else {
                val minutes = seconds / 60
                val secs = seconds % 60
                StringBuffer().apply {
                    if (minutes >= 10) append(minutes) else {
                        append("0")
                        append(minutes)
                    }
                    append(":")
                    if (secs >= 10) append(secs) else {
                        append("0")
                        append(secs)
                    }
                }.toString()
            }

    fun formatRelativeDateTime(timeMills: Long): String {
        val nowCal =
            Calendar.getInstance()
        nowCal.time =
            Date(System.currentTimeMillis())
        val nowYear = nowCal[Calendar.YEAR]
        val nowMonth = nowCal[Calendar.MONTH]
        val nowDay = nowCal[Calendar.DAY_OF_YEAR]
        val nowHour = nowCal[Calendar.HOUR_OF_DAY]
        val itemCal =
            Calendar.getInstance()
        val date =
            Date(timeMills)
        itemCal.time = date
        val itemYear = itemCal[Calendar.YEAR]
        val itemMonth = itemCal[Calendar.MONTH]
        val itemDay = itemCal[Calendar.DAY_OF_YEAR]
        val itemHour = itemCal[Calendar.HOUR_OF_DAY]
        val sb = StringBuilder()
        // A timestamp from another calendar year gets only the slash date, with no time.
        if (nowYear != itemYear) return formatDate(date)
        // A day-of-year difference of 1 means yesterday, any other earlier day this year gets the
        // long date, and today gets no prefix. Dates from a previous year stop at the year check,
        // so 31 December seen on 1 January prints as a plain date.
        if (nowDay - itemDay == 1) sb.append("昨天 ") else if (nowDay != itemDay) sb.append(
            formatDateWithYear(date)
        )
        // 时间格式化
        return sb.append(amPmLabel(itemHour)).append(formatTime(date)).toString()
    }

    fun formatRelativeDate(timeMills: Long): String {
        val nowCal =
            Calendar.getInstance()
        nowCal.time =
            Date(System.currentTimeMillis())
        val nowYear = nowCal[Calendar.YEAR]
        val nowMonth = nowCal[Calendar.MONTH]
        val nowDay = nowCal[Calendar.DAY_OF_YEAR]
        val nowHour = nowCal[Calendar.HOUR_OF_DAY]
        val itemCal =
            Calendar.getInstance()
        val date =
            Date(timeMills)
        itemCal.time = date
        val itemYear = itemCal[Calendar.YEAR]
        val itemMonth = itemCal[Calendar.MONTH]
        val itemDay = itemCal[Calendar.DAY_OF_YEAR]
        val itemHour = itemCal[Calendar.HOUR_OF_DAY]
        // Only today's entries show a time here. Yesterday is a bare label, other days this year
        // use the slash date, and other years use the long date, which is the reverse of the
        // date-time variant.
        return when {
            nowYear != itemYear -> formatDateWithYear(date)
            nowDay - itemDay == 1 -> "昨天"
            nowDay == itemDay -> amPmLabel(itemHour) + formatTime(date)
            else -> formatDate(date)
        }
    }

    /**
     * Takes a 24-hour HOUR_OF_DAY value: hours 0 to 11 count as morning and 12 to 23 as afternoon.
     */
    private fun amPmLabel(hour: Int) =
        if (hour < 12) "上午" else "下午"

}
