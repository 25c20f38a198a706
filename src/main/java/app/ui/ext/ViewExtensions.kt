/*
 * View and TextView helpers for visibility, clickable span text and password fields. Each one
 * changes only the receiver's own properties.
 */
package app.ui.ext

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.text.method.LinkMovementMethod as ClickableMovementMethod

fun TextView.clear() {
    text = ""
}

fun TextView.markClickable() {
    movementMethod = ClickableMovementMethod.getInstance()
    // Long presses are turned off so they do not start text selection on span text.
    isLongClickable = false
    // A transparent highlight leaves no coloured box behind after a span is tapped.
    highlightColor = Color.TRANSPARENT
}

fun EditText.getRealText(): String {
    return text.toString().trim()
}

/**
 * GONE frees the layout space, while hide uses INVISIBLE and keeps it.
 */
fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

val View.isVisible: Boolean get() = isShown

fun EditText.showPassword(isShow: Boolean) {
    transformationMethod =
        if (isShow) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Moves the cursor back to the end after the display mode changes.
    setSelection(text.length)
}
