package com.fentetia.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A card-like container: its children sit one under another on a raised surface that casts a shadow.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        // Four dp in pixels; for example, at density 2.0 the elevation is 8 px.
        elevation = 4 * resources.displayMetrics.density
    }
}
