/*
 * Our messages through TextMessageDelegate(true); resendBlock receives failed messages whose icon
 * is tapped.
 */
package app.chat.ui

import app.im.ChatMessage

class OurVoiceAdapter(
    items: MutableList<ChatMessage>,
    binder: TextMessageDelegate = TextMessageDelegate(true),
    resendBlock: (ChatMessage) -> Unit
) : OurMsgBaseAdapter<TextMessageViewHolder>(items, binder, resendBlock)
