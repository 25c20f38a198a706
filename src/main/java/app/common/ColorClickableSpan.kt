/*
 * A clickable text span whose text color comes from a color resource. Subclasses still supply
 * onClick.
 */
package app.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorRes
import app.ui.ext.AppContext

abstract class ColorClickableSpan(@ColorRes val colorRes: Int) : ClickableSpan() {

    /**
     * Super is not called, so ClickableSpan's default link color and underline are replaced by
     * just this resource color.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = AppContext.getColor(colorRes)
    }
}
