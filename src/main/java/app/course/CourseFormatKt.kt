/*
 * Builds display text from a CourseDetail, including a styled price line, a plain price string, a
 * two-line teacher and teaching-mode block, and a duration. Each helper treats a null field as
 * zero or empty instead of failing.
 */
package app.course

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.common.TimeFormatter
import app.ui.ext.AppContext
import app.ui.ext.applyStyle
import app.ui.ext.bold
import app.ui.ext.color
import app.ui.ext.formatRmbYuan
import app.ui.ext.spToPx
import com.fentetia.xbx.R

/**
 * 格式化时间
 */
fun CourseDetail.formatDuration(): String{
    return TimeFormatter.formatClock(duration ?: 0L)
}

/**
 * 显示的真实售价
 */
fun CourseDetail.formatRealPrice(): Spannable {
    val temp = formatRmbYuan(price ?: 0L)

    // Three spans are appended in this order: the label at 12sp in subtitle colour, the bold
    // currency symbol at 13sp, and the bold amount at 21sp, both in primary colour.
    val price = applyStyle(
        AppContext.getString(R.string.price),
        spToPx(12), R.color.sub_title_text
    )
    val symbol = bold(
        applyStyle(
            AppContext.getString(R.string.rmb),
            spToPx(13), R.color.primary
        )
    )
    val number = bold(applyStyle(temp, spToPx(21), R.color.primary))

    val builder = SpannableStringBuilder()
    builder.append(price)
    builder.append(symbol)
    builder.append(number)
    return builder
}

/**
 * 真实售价
 */
fun CourseDetail.realPrice(): String {
    // Gives the same amount text as formatRealPrice, with no label or styling.
    return formatRmbYuan(price ?: 0L)
}

/**
 * 格式化任教老师与教学方式信息
 */
fun CourseDetail.formatTeachDetail(): Spannable {
    val temp = SpannableStringBuilder()
    // 任教老师
    val teacher = color(AppContext.getString(R.string.teach_by_of_topic),
        R.color.sub_title_text)

    // 老师信息
    val teacher2 = color(mainTeacherName ?: "", R.color.title_text)

    // 教学模式
    val way = color(AppContext.getString(R.string.teach_way),
        R.color.sub_title_text)
    // A courseWay of 1 picks the live string; any other value, null included, picks video.
    val method = color(
        AppContext.getString(if (courseWay == 1) R.string.live else R.string.video),
        R.color.title_text
    )

    temp.append(teacher)
    temp.append(teacher2)
    temp.append("\n")
    temp.append(way)
    temp.append(method)
    // The block ends with a newline after the second line.
    temp.append("\n")
    return temp
}

/**
 * 是否显示时长文本
 */
fun CourseDetail.isVisibleDuration(): Boolean {
    // Used with formatDuration, so a null, zero or negative duration hides the text.
    return (duration ?: 0L) > 0L
}
