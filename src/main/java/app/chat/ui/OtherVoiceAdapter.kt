package app.chat.ui

import app.im.ChatMessage

/**
 * 对方的文本消息
 */
class OtherVoiceAdapter(
    items: MutableList<ChatMessage>,
    binder: TextMessageDelegate = TextMessageDelegate(false)
) :
    OtherMsgBaseAdapter<TextMessageViewHolder>(items, binder)
