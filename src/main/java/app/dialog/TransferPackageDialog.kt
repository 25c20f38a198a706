/*
 * Dialog with a radio group that starts with rb_parent checked; confirming closes it and reports
 * to the registered listener whether rb_parent is still the checked option.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.binding.ShareChoiceBinding as DialogTransferPackageBinding
import app.res.R
import app.ui.ext.wrapDialog

class TransferPackageDialog(context: Context) : Dialog(context, R.style.TransferPackageDialogTheme) {

    private var onChoiceListener: ((Boolean) -> Unit)? = null

    private fun notifyListener(isParent: Boolean) {
        onChoiceListener?.invoke(isParent)
    }

    fun setOnChoiceListener(block: (Boolean) -> Unit) {
        onChoiceListener = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTransferPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.wrapDialog()
        binding.rgWho.check(R.id.rb_parent)
        binding.tvNegative.setOnClickListener { dismiss() }
        binding.tvPositive.setOnClickListener {
            dismiss()
            // True only when rb_parent is checked; any other checked id, or -1 if none is checked,
            // gives false. The listener is read at click time, so one set after show still
            // applies, and a null listener means nothing is reported.
            notifyListener(binding.rgWho.checkedRadioButtonId == R.id.rb_parent)
        }
    }
}
