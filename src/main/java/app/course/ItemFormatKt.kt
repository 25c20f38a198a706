/*
 * Display helpers for TeacherPost that replace null counts and times with 0.
 */
package app.course

import android.text.TextUtils
import app.common.DateUtils
import app.common.TextFormatter

fun TeacherPost.formatStarNum(): String =
    TextFormatter.formatCount(starNum ?: 0)

fun TeacherPost.formatTime(): String =
    DateUtils.getStandardDate(publishTime ?: 0L)

/**
 * An empty or null grade drops the suffix; otherwise the grade is appended in full-width
 * parentheses.
 */
fun TeacherPost.formatTitle(): String {
    return if (TextUtils.isEmpty(grade)) {
        "$title | $coverUrl"
    } else {
        "$title | $coverUrl（$grade）"
    }
}

fun TeacherPost.like(): Boolean =
    isLike == 1
