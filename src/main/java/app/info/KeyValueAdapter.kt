/*
 * Renders a ChatMessage as a single wrap-content TextView: the username with a full-width colon in
 * one color, then the message text in another.
 */
package app.info

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.RelativeLayout
import android.widget.TextView
import app.R
import app.live.ChatMessage
import app.ui.ext.NumberFormatUtils
import app.ui.ext.color
import com.drakeet.multitype.ViewDelegate

class KeyValueAdapter : ViewDelegate<ChatMessage, TextView>() {
    override fun onBindView(view: TextView, item: ChatMessage) {
        // Color spans let the name and the text keep separate colors inside one TextView.
        val value = SpannableStringBuilder()
            .append((item.username + "：").color(R.color.chat_user_name))
            .append(item.textMsg.color(R.color.chat_text))
        view.text = value
    }

    override fun onCreateView(context: Context): TextView {
        return TextView(context).apply {
            textSize = 13F
            layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Leaves 7 dp below each line and 14 dp on each side, converted to pixels for the
                // screen density.
                bottomMargin = NumberFormatUtils.dpToPx(7)
                leftMargin = NumberFormatUtils.dpToPx(14)
                rightMargin = NumberFormatUtils.dpToPx(14)
            }
        }
    }
}
