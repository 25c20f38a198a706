package app.chat.ui

import app.im.ChatMessage
import app.message.UserInfo

/**
 *  对方的IDCard信息类型
 */
class OtherFileAdapter(
    items: MutableList<ChatMessage>,
    block: ((UserInfo) -> Unit)? = null,
    binder: IdCardMsgDelegate = IdCardMsgDelegate(false,block)
) :
    OtherMsgBaseAdapter<IdCardMsgDelegate.IdCardMsgHolder>(items, binder)
