/*
 * Shows a dialog for sending one user's card to another, with an optional typed message. The
 * binding is inflated at construction; onCreate sets it as content, sizes the window and fills in
 * both users, and the positive button passes the typed text to forwardBlock before closing, while
 * the negative button only closes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import app.binding.ShareCardDialogBinding as DialogShareCardBinding
import app.im.IMUserInfo
import app.res.R
import app.ui.ext.dpToPx
import app.ui.ext.getFormattedString
import app.ui.ext.getRealText
import image.ImageLoaderDelegate
import image.defaultAvatar

class ShareCardDialog(
    context: Context,
    private val user: IMUserInfo,
    private val to: IMUserInfo,
    private val forwardBlock: (String?) -> Unit
) : Dialog(context) {

    /**
     * Inflated when the dialog object is built, so its views already exist when onCreate and
     * readInput use them.
     */
    private val binding = DialogShareCardBinding.inflate(layoutInflater)

    /**
     * Returns whatever getRealText yields for the input field, which may be null; forwardBlock
     * receives it unchanged.
     */
    private fun readInput(): String? {
        return binding.etInput.getRealText()
    }

    /**
     * Called after setContentView in onCreate; sets the width to dpToPx(274) pixels, lets the
     * height follow the content, and makes the window background transparent so only the layout's
     * own drawing shows.
     */
    private fun setAttributes() {
        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.apply {
                width = dpToPx(274)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setAttributes()

        // The sender's nickname goes into a formatted string, while the recipient's nickname and
        // avatar are shown as they are.
        binding.tvCardNickname.text = getFormattedString(R.string.share_card_nickname, user.nickname)
        binding.tvToNickname.text = to.nickname
        ImageLoaderDelegate.with(binding.ivToAvatar).defaultAvatar().load(to.avatar).into(binding.ivToAvatar)

        binding.tvNegative.setOnClickListener { dismiss() }
        binding.tvPositive.setOnClickListener {
            forwardBlock(readInput())
            dismiss()
        }

    }
}
