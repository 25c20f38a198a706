package app.ui.ext

import android.text.Spannable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

// The text helpers in the call forms the screens use: color(text, res) for text.color(res), and
// so on. Each hands on to the extension that does the work.

fun color(text: CharSequence, @ColorRes color: Int): Spannable = text.color(color)

/**
 * Returns a resolved color int, not a span, despite sharing its name with the Spannable overload
 * above.
 */
@ColorInt
fun color(@ColorRes color: Int): Int = getColor(color)

fun spanColor(text: CharSequence, @ColorRes color: Int): Spannable = text.color(color)

fun bold(text: Spannable): Spannable = text.bold()

fun applyStyle(text: CharSequence, size: Int, @ColorRes color: Int): Spannable = text.style(size, color)

fun clickable(text: CharSequence, @ColorRes color: Int, block: () -> Unit): Spannable = text.click(color, block)

fun spToPx(sp: Number): Int = sp.sp()

/**
 * The same conversion as spToPx.
 */
fun sp2px(sp: Number): Int = sp.sp()

fun dpToPx(dp: Number): Int = dp.dp()

fun formatRmbYuan(fen: Long): String = fen.rmbYuan()

fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
