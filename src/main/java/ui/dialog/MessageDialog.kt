/*
 * Centered alert with an optional title and message and one or two buttons. It is configured
 * through Builder and can only be built by Builder.create, since the constructor is private. The
 * dialog keeps the Builder and reads its fields in onCreate and on Back presses.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import app.R
import app.ui.ext.AppContext
import app.ui.ext.NumberFormatUtils
import app.ui.ext.setVisible

class MessageDialog private constructor(
    private val builder: Builder
) : Dialog(builder.context, R.style.MessageDialog) {
    /**
     * When cancelOnBackClick is false, the Back key is swallowed and the dialog stays open.
     * Otherwise the default handling cancels it.
     */
    override fun onBackPressed() {
        if (builder.cancelOnBackClick) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message)
        applyWindowSize()
        // Cancelling on a touch outside follows the builder flag, which defaults to true.
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside)
        // The !! assertions throw if dialog_message lacks any of these ids.
        val titleTextView = findViewById<TextView>(R.id.tvTitle)!!
        val messageTextView = findViewById<TextView>(R.id.tvMessage)!!
        val positiveButton = findViewById<TextView>(R.id.tvPositive)!!
        val negativeButton = findViewById<TextView>(R.id.tvNegative)!!
        val negativeSpace = findViewById<View>(R.id.line)!!
        val title = builder.title
        // TextUtils.isEmpty treats null and empty text alike, so an unset title and an empty one
        // both hide the title view.
        val hideTitle = TextUtils.isEmpty(title)
        setVisible(titleTextView, !hideTitle)
        if (!hideTitle) {
            titleTextView.text = title
        }
        val message = builder.message
        val hideMessage = TextUtils.isEmpty(message)
        setVisible(messageTextView, !hideMessage)
        messageTextView.text = message
        // When singlePositiveButton is true, the negative button and the view with id line are
        // both hidden, leaving only the positive button.
        setVisible(negativeButton, !builder.singlePositiveButton)
        setVisible(negativeSpace, !builder.singlePositiveButton)
        // Without custom text, the buttons fall back to the confirm and cancel strings.
        positiveButton.text = builder.positiveText ?: AppContext.getString(R.string.confirm)
        negativeButton.text = builder.negativeText ?: AppContext.getString(R.string.cancel)
        positiveButton.setOnClickListener {
            // Dismiss runs before the action. A null action means the button only closes the
            // dialog.
            dismiss()
            builder.positiveAction?.invoke()
        }
        negativeButton.setOnClickListener {
            dismiss()
            builder.negativeAction?.invoke()
        }
    }

    private fun applyWindowSize() {
        val window = this.window
        if (window != null) {
            val metrics = window.attributes
            // Width comes from NumberFormatUtils.dpToPx(360) and height follows the content. The
            // whole step is skipped when the dialog has no window.
            metrics.width = NumberFormatUtils.dpToPx(360)
            metrics.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = metrics
        }
    }

    /**
     * Each fluent setter returns this for chaining. All fields except cancelOnBackClick can only
     * be set through these methods. The defaults give a dialog with both buttons that cancels on a
     * touch outside and on Back.
     */
    class Builder(val context: Context) {
        var title: CharSequence? = null
            private set
        var message: CharSequence? = null
            private set
        var positiveText: CharSequence? = null
            private set
        var negativeText: CharSequence? = null
            private set
        var positiveAction: (() -> Unit)? = null
            private set
        var negativeAction: (() -> Unit)? = null
            private set
        var cancelOnTouchOutside = true
            private set
        var cancelOnBackClick = true
        var singlePositiveButton = false
            private set
        /**
         * The string-resource overloads resolve their text through AppContext at call time, then
         * delegate to the CharSequence version.
         */
        fun withTitle(@StringRes title: Int): Builder {
            return withTitle(AppContext.getString(title))
        }

        fun withTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun withMessage(@StringRes message: Int): Builder {
            return withMessage(AppContext.getString(message))
        }

        fun withMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun withSinglePositiveButton(isSinglePositiveButton: Boolean): Builder {
            singlePositiveButton = isSinglePositiveButton
            return this
        }

        /**
         * Text and action are set together, so a later call replaces both. Passing no action
         * clears an earlier one.
         */
        fun withPositiveButton(@StringRes text: Int, action: (() -> Unit)? = null): Builder {
            return withPositiveButton(AppContext.getString(text), action)
        }

        fun withPositiveButton(text: CharSequence, action: (() -> Unit)? = null): Builder {
            positiveText = text
            positiveAction = action
            return this
        }

        fun withNegativeButton(@StringRes text: Int, action: (() -> Unit)? = null): Builder {
            return withNegativeButton(AppContext.getString(text), action)
        }

        fun withNegativeButton(text: CharSequence, action: (() -> Unit)? = null): Builder {
            negativeText = text
            negativeAction = action
            return this
        }

        /**
         * Whether you can cancel the popup by clicking on external areas.
         */
        fun withCancelOnTouchOutside(cancelOnTouchOutside: Boolean): Builder {
            this.cancelOnTouchOutside = cancelOnTouchOutside
            return this
        }

        /**
         * Whether you can cancel the popup by clicking on the Back key.
         */
        fun withCancelOnBackClick(cancelOnBackClick: Boolean): Builder {
            this.cancelOnBackClick = cancelOnBackClick
            return this
        }

        fun create() = MessageDialog(this)
    }
}
