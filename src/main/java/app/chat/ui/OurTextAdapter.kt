/*
 * Our text messages with no resend action, so failed taps do nothing.
 */
package app.chat.ui

import app.im.ChatMessage

class OurTextAdapter(
    items: MutableList<ChatMessage>,
    binder: TextMsgDelegate = TextMsgDelegate(true)
) : OurMsgBaseAdapter<TextMsgHolder>(items, binder, null)
