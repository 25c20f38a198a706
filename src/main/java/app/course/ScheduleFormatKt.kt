/*
 * Date text for Schedule that uses different DateUtils formats for end and start and treats null
 * as 0.
 */
package app.course

import app.common.DateUtils

/**
 * 结束日期
 */
fun Schedule.formatEndTime(): String {
    return DateUtils.formatDate3(endTime ?: 0L)
}

/**
 * 开始日期
 */
fun Schedule.formatStartTime(): String {
    return DateUtils.formatDate6(startTime ?: 0L)
}
