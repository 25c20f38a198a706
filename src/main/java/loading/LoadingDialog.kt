/*
 * Shows a small centered dialog whose image spins while it is visible, and touching outside does
 * not close it. onCreate inflates the layout, sizes the window, then creates and starts the
 * animator. show starts the spin and dismiss cancels it, and exceptions from either are logged
 * instead of thrown.
 */
package loading

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import core.R
import app.ui.ext.NumberFormatUtils

class LoadingDialog(
    ctx: Context,
) : Dialog(ctx, R.style.LoadingDialogTheme) {

    private var spinAnimator: ObjectAnimator? = null

    private fun configureWindow() {
        window?.apply {
            val lp = attributes
            lp.gravity = Gravity.CENTER
            // The window is a 67 dp square, converted to pixels for the device density.
            lp.width = NumberFormatUtils.dpToPx(67)
            lp.height = NumberFormatUtils.dpToPx(67)
            attributes = lp
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
            // If super.dismiss throws, this cancel is skipped and the infinite animator keeps
            // running.
            spinAnimator?.cancel()
        } catch (e: Exception) {
            Log.e("LoadingDialog", "dismissLoadingError --> ${e.message}")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
        configureWindow()

        val ivLoading: ImageView = findViewById(R.id.ivLoading)!!
        spinAnimator = createRotationAnimator(ivLoading).also { it.start() }
    }

    override fun show() {
        try {
            super.show()
            // On the first show, super.show runs onCreate, which has already started the animator,
            // so this call starts it again. On later shows it restarts the spin that dismiss
            // cancelled.
            spinAnimator?.start()
        } catch (e: Exception) {
            Log.e("LoadingDialog", "showLoadingError --> ${e.message}")
        }
    }
}
