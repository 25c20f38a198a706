/*
 * Builds the share bottom sheet through a Builder that takes an optional media item. onCreate
 * wires one listener per target: the three social rows go through share, which runs the chosen
 * ShareManager call only when media was set and then closes the sheet. The copy-link row appears
 * only when the media is a WebShareMedia, and it puts that page's title and url on the clipboard.
 */
package app.share.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.share.ShareMedia
import app.share.WebShareMedia
import app.ui.ext.AppContext
import app.ui.ext.setVisible
import com.fentetia.xbx.R
import share.ShareManager
import ui.dialog.BottomDialog
import ui.sharedialog.ShareDialogBinding

/**
 * Bottom sheet offering WeChat, Moments, QQ and (for a web page) copying its link. Each choice
 * shares the media through ShareManager and closes the sheet.
 */
class ShareDialog private constructor(
    private val activity: Activity,
    private val media: ShareMedia<*>?
) : BottomDialog(activity) {

    /**
     * Inflated when the dialog is constructed, with the dialog's own layoutInflater, so every view
     * exists before createContentView returns the root.
     */
    private val binding = ShareDialogBinding.inflate(layoutInflater)
    private val shareManager = ShareManager(activity)

    override fun createContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.deleteImage.setOnClickListener { dismiss() }
        binding.wechatLayout.setOnClickListener { share { shareManager.shareWechat(it) } }
        binding.circleFriendsLayout.setOnClickListener { share { shareManager.shareCircle(it) } }
        binding.qqLayout.setOnClickListener { share { shareManager.shareQq(it) } }
        // Only a web page has a link to copy.
        val web = media as? WebShareMedia
        binding.copyLinkLayout.setVisible(web != null)
        binding.copyLinkLayout.setOnClickListener {
            // The clip label is the page title and the clip text is its url. The sheet closes even
            // when there is no web media, although the row is hidden in that case.
            web?.let {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(it.title, it.url))
                AppContext.showToast(R.string.share_link_copied)
            }
            dismiss()
        }
    }

    /**
     * With null media, every social target only closes the sheet, because block is skipped but
     * dismiss still runs.
     */
    private fun share(block: (ShareMedia<*>) -> Unit) {
        media?.let(block)
        dismiss()
    }

    class Builder(private val activity: Activity) {
        private var media: ShareMedia<*>? = null

        fun setMedia(media: ShareMedia<*>): Builder = apply { this.media = media }

        /**
         * media stays null unless setMedia was called.
         */
        fun build(): ShareDialog = ShareDialog(activity, media)
    }
}
