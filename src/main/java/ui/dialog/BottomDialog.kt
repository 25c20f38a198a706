/*
 * Base for dialogs that sit at the bottom of the screen: onCreate takes the subclass's view from
 * createContentView, sets it as the content, then pins the window to the bottom at full width and
 * content height.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.R

abstract class BottomDialog(
    context: Context
) : Dialog(context, R.style.BottomDialog) {

    abstract fun createContentView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        applyWindowLayout()
    }

    private fun applyWindowLayout() {
        window?.apply {
            val layoutParams = attributes.apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Reassigning attributes pushes the edited params back to the window so the new layout
            // takes effect.
            attributes = layoutParams
        }
    }
}
