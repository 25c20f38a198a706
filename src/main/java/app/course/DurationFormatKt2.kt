/*
 * Display helpers for CourseVideo that treat a null duration or play count as zero.
 */
package app.course

import app.common.TextFormatter
import app.common.TimeFormatter

/**
 * 格式化时长用于展示
 */
fun CourseVideo.formatDuration(): String {
    return TimeFormatter.formatClock(duration ?: 0L)
}


/**
 * 格式化播放次数用于展示
 */
fun CourseVideo.formatPlayCount(): String {
    return TextFormatter.formatCount(playCount ?: 0)
}


/**
 * 是否显示时长文本
 */
fun CourseVideo.isVisibleDuration(): Boolean {
    // Hides the duration when it is null or not positive.
    return (duration ?: 0L) > 0L
}
