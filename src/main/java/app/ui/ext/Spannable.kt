/*
 * Builds styled text for TextViews. Functions on CharSequence wrap the text in a new
 * SpannableString, while functions on Spannable mutate and return the same instance. That lets
 * calls chain, for example text.color(c).bold(). Each span covers the whole text, from 0 to
 * length.
 */
package app.ui.ext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import app.common.ColorClickableSpan
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either end.
 */
fun Spannable.bold(): Spannable =
    apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/**
 * Each call creates its own subject. The span only forwards the tapped view into it, and the block
 * runs from the subscription made here.
 */
fun CharSequence.click(@ColorRes colorRes:Int, block: () -> Unit): Spannable {
    val publisher = PublishSubject.create<View>()

    return SpannableString(this).apply {
        setSpan(object :
            ColorClickableSpan(colorRes) {
            override fun onClick(widget: View) {
                publisher.onNext(widget)
            }
        },
            0, this@click.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Clicks are throttled so that rapid taps run the block only once.
        publisher.throttleEvents().subscribe {
            block()
        }
    }
}

/**
 * getColor turns the resource id into a color value before the span is built.
 */
fun CharSequence.color(@ColorRes color:Int): Spannable =
    SpannableString(this).apply {
        setSpan(
            ForegroundColorSpan(getColor(color)),
            0,
            this@color.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

fun Spannable.strikethrough(): Spannable =
    apply {
        setSpan(
            StrikethroughSpan(),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/**
 * AbsoluteSizeSpan with this constructor reads size in pixels. For example, passing 14 gives 14px,
 * not 14sp.
 */
fun CharSequence.style(size:Int, @ColorRes color:Int): Spannable =
    SpannableString(this).apply {
        setSpan(
            AbsoluteSizeSpan(size),
            0,
            this@style.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            ForegroundColorSpan(getColor(color)),
            0,
            this@style.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }

// The same helpers under the names some callers use.
fun CharSequence.applyStyle(size: Int, @ColorRes color: Int): Spannable = style(size, color)

/**
 * Delegates to click with the same arguments.
 */
fun CharSequence.clickable(@ColorRes color: Int, block: () -> Unit): Spannable = click(color, block)
