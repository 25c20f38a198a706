/*
 * Bottom dialog with a text input whose keyboard and extra panel are coordinated by a
 * PanelSwitchHelper. show builds the helper once, before the superclass show runs onCreate.
 * onCreate then picks keyboard or panel after a short delay and wires sending. Sending hands
 * non-empty text to onSendListener and always dismisses. Back presses go to the helper first, and
 * once the helper reports neither keyboard nor panel, the dialog dismisses itself.
 */
package app.chat.menu

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import app.R
import com.effective.android.panel.view.panel.PanelView
import databinding.DialogLiveChatBinding
import ui.dialog.BottomDialog
import app.ui.ext.getRealText
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.view.panel.IPanelView

class LiveChatDialog(
    context: Context,
    private val showKeyboard: Boolean = true
) : BottomDialog(context), DialogInterface.OnKeyListener {

    /**
     * Inflated at construction with the dialog's layoutInflater, so createContentView can return
     * its root.
     */
    private val binding = DialogLiveChatBinding.inflate(layoutInflater)

    /**
     * Null until the first show call, and reused on later shows of the same instance; every call
     * through it is null-safe.
     */
    private var panelManager: PanelSwitchHelper? = null

    /**
     * Receives the input as a String, and is never invoked for empty input.
     */
    var onSendListener: ((String) -> Unit)? = null

    private fun sendInput() {
        val input = binding.input.etInput.getRealText()
        if (input.isNotEmpty()) {
            onSendListener?.invoke(input.toString())
        }
        // Runs even when nothing was sent, so pressing Send on a blank field just closes the
        // dialog.
        dismiss()
    }

    private fun hidePanel() {
        panelManager?.resetState()
    }

    private fun showKeyboardPanel() {
        panelManager?.toPanelState(R.id.more_trigger)
    }

    override fun createContentView() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With a transparent background and no dimming, only the content view shows and the
            // screen behind stays undimmed.
            setDimAmount(0f)
        }
        setOnKeyListener(this)
        // Posted on the root view's queue to run 100 ms later rather than during onCreate; the
        // helper is already built because show creates it before calling super.show().
        binding.root.postDelayed({
            if (showKeyboard) {
                hidePanel()
            } else {
                showKeyboardPanel()
            }
        }, 100)
        binding.input.btnSend.setOnClickListener { sendInput() }
        // Only the ACTION_DOWN of Enter sends, so the matching ACTION_UP cannot send a second
        // time; returning true consumes the key.
        binding.input.etInput.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                sendInput()
                true
            } else {
                false
            }
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on the release of Back; if the helper reports it consumed the press, returning
        // true keeps the dialog open, otherwise false leaves normal dialog handling in place.
        if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            panelManager?.run {
                if (hookSystemBackByPanelSwitcher()) {
                    return true
                }
            }
        }
        return false
    }

    override fun show() {
        if (panelManager == null) {
            panelManager = PanelSwitchHelper
                .Builder(window, binding.root)
                .addPanelChangeListener(object : OnPanelChangeListener {
                    override fun onKeyboard() {
                    }

                    // Once neither keyboard nor panel is shown, the dialog closes.
                    override fun onNone() {
                        dismiss()
                    }

                    override fun onPanel(panel: IPanelView?) {
                    }

                    override fun onPanelSizeChange(
                        panel: IPanelView?,
                        portrait: Boolean,
                        oldWidth: Int,
                        oldHeight: Int,
                        width: Int,
                        height: Int
                    ) {
                        if (panel is PanelView && panel.id == R.id.more_panel) {
                            binding.panelMore.run {
                                val params = layoutParams as ViewGroup.MarginLayoutParams
                                // Layout params are reassigned only when the size really changed,
                                // which avoids requesting a relayout on every callback.
                                if (params.width != width || params.height != height) {
                                    params.width = width
                                    params.height = height
                                    layoutParams = params
                                }
                            }
                        }
                    }
                })
                .build(false)
        }
        super.show()
    }
}
