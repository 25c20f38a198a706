/*
 * Wraps one LoadingDialog that is created only on first use, and checks isShowing so repeated show
 * or dismiss calls do nothing.
 */
package app.dialog2

import android.content.Context
import loading.LoadingDialog

class LoadingDialogHelper(private val context: Context) {

    private val dialog = lazy {
        LoadingDialog(context)
    }

    fun dismiss() {
        if (!getDialog().isShowing) return
        getDialog().dismiss()
    }

    fun show() {
        if (getDialog().isShowing) return
        getDialog().show()
    }

    private fun getDialog(): LoadingDialog {
        return dialog.value
    }
}
