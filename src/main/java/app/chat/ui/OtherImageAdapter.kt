package app.chat.ui

import app.im.ChatMessage

/**
 * 对方的图片消息
 */
class OtherImageAdapter(
    items: MutableList<ChatMessage>,
    binder: TextMsgDelegate = TextMsgDelegate(false)
) :
    OtherMsgBaseAdapter<TextMsgHolder>(items, binder)
