package text

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher doing nothing, so callers override only the callback they need.
 */
open class TextWatcherAdapter : TextWatcher {
    /**
     * Each callback is a no-op, so a subclass need not call super.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
