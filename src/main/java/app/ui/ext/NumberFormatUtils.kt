/*
 * Formats large counts and amounts in fen, and converts dp and sp to pixels through AutoSize using
 * the app context. The aliases and the object all forward to the same functions.
 */
package app.ui.ext

import me.jessyan.autosize.utils.AutoSizeUtils

fun Number.formatBig(): String {
    // toLong drops any fraction before comparing. For example, 25000 becomes 2.5f and prints
    // "2.5W", and 12345 prints "1.2W".
    val number = this.toLong()
    return if (number < 10000) {
        "$number"
    } else {
        val formatNum = number / 10000f
        String.format("%.1fW", formatNum)
    }
}

fun Number.dp(): Int {
    return AutoSizeUtils.dp2px(requireAppContext(), this.toFloat())
}

/**
 * The value is in hundredths. For example, 1200 gives "12", 1230 gives "12.3", and 1234 goes to
 * the float branch as 12 + 0.34f.
 */
fun Long.rmbYuan(): String {
    val yuan = this / 100
    val fen = this % 100
    return when {
        fen == 0L -> yuan.toString()
        fen % 10 == 0L -> "$yuan.${fen / 10}"
        else -> (yuan + fen / 100f).toString()
    }
}

fun Number.sp(): Int {
    return AutoSizeUtils.sp2px(requireAppContext(), this.toFloat())
}

// The same helpers under the names some callers use.
fun Number.spToPx(): Int = sp()

fun Number.dpToPx(): Int = dp()

fun Long.formatRmbYuan(): String = rmbYuan()

/**
 * The number helpers under one name, as the callers write them (NumberFormatUtils.dpToPx(..)).
 */
object NumberFormatUtils {
    fun dpToPx(dp: Number): Int = dp.dp()
    fun dp2px(dp: Number): Int = dp.dp()
    fun spToPx(sp: Number): Int = sp.sp()
    fun formatBig(number: Number): String = number.formatBig()
    fun formatRmbYuan(fen: Long): String = fen.rmbYuan()
}
