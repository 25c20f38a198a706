package app.ui.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.R

object ToastHelper {

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only touched from the main thread, because showToast runs there, so the plain HashSet needs
     * no locking.
     */
    val shownMessages = hashSetOf<CharSequence>()

    /**
     * Must run before show, or the toast cannot inflate its layout.
     */
    fun init(context: Context) {
        appContext = context
        appResource = appContext.resources

    }

    fun show(msg: CharSequence?) {
        // Null or empty messages are ignored silently.
        if (msg.isNullOrEmpty()) {
            return
        }

        // Toasts must be shown from the main thread.
        if (isMainThread()) {
            showToast(msg)
        } else {
            mainHandler.post { showToast(msg) }
        }
    }

    private fun showToast(msg: CharSequence) {

        // Skip a message that is already on screen.
        for (text in shownMessages) {
            if (text == msg) {
                return
            }
        }

        shownMessages.add(msg)

        val view = LayoutInflater.from(appContext)
            .inflate(R.layout.layout_toast, null)

        val toastContent = view.findViewById<TextView>(R.id.text)!!
        toastContent.text = msg;
        val toast = Toast(appContext)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = view
        toast.show()

        // The message becomes showable again once its toast view leaves the window, or once the
        // toast's time is up, as a toast shown from the background never attaches its view.
        mainHandler.postDelayed({ shownMessages.remove(msg) }, 2000)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                shownMessages.remove(msg)
            }

            override fun onViewAttachedToWindow(v: View) {

            }
        })
    }
}
