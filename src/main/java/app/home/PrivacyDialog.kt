/*
 * Shows a consent dialog whose hint text mixes colored segments with two tappable links, and whose
 * two buttons run callbacks supplied by the caller. Callers chain withPositive and withNegative,
 * then show it. onCreate inflates the layout, sizes the window and builds the text. Neither button
 * dismisses the dialog here, so dismissal is left to the callbacks.
 */
package app.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import app.h5.H5Navigator
import app.ui.binding.DialogPrivacyBinding
import app.ui.ext.AppContext
import app.ui.ext.clickable
import app.ui.ext.color
import app.ui.ext.dpToPx
import app.ui.ext.markClickable as makeClickableLinks
import com.fentetia.xbx.R

class PrivacyDialog(context: Context) : Dialog(context) {

    private val binding = DialogPrivacyBinding.inflate(layoutInflater)

    private var positiveAction: (() -> Unit)? = null

    private var negativeAction: (() -> Unit)? = null

    private fun setupPrivacyText() {
        // Five resource strings are appended in order: segments 1, 3 and 5 use the subtitle color,
        // while segments 2 and 4 use the primary color and open the service agreement and the
        // privacy page.
        val builder = SpannableStringBuilder()
            .append(color(AppContext.getString(R.string.privacy_hint_1), R.color.sub_title_text))
            .append(clickable(AppContext.getString(R.string.privacy_hint_2), R.color.primary) {
                H5Navigator.openServiceAgreement(context)
            })
            .append(color(AppContext.getString(R.string.privacy_hint_3), R.color.sub_title_text))
            .append(clickable(AppContext.getString(R.string.privacy_hint_4), R.color.primary) {
                H5Navigator.openPrivacy(context)
            })
            .append(color(AppContext.getString(R.string.privacy_hint_5), R.color.sub_title_text))
        binding.tvPrivacyHint.makeClickableLinks()
        binding.tvPrivacyHint.text = builder
    }

    private fun setupWindow() {
        window?.let { window ->
            val layoutParams = window.attributes
            // 331 is in dp and is converted to pixels, so the width stays the same in dp on every
            // screen density.
            layoutParams.width = 331.dpToPx()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun withNegative(negative: () -> Unit): PrivacyDialog {
        negativeAction = negative
        return this
    }

    fun withPositive(positive: () -> Unit): PrivacyDialog {
        positiveAction = positive
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setupWindow()
        setupPrivacyText()
        binding.tvNegative.setOnClickListener {
            // The field is read at click time, so an action set after show still applies, and an
            // action never set makes the button do nothing.
            negativeAction?.invoke()
        }
        binding.tvPositive.setOnClickListener {
            positiveAction?.invoke()
        }
    }
}
