package app.chat.ui

import app.im.ChatMessage

/**
 * 我方发的文件类型
 */
class OurFileAdapter(
    items: MutableList<ChatMessage>,
    binder: IdCardMsgDelegate = IdCardMsgDelegate(true)
) :
    OurMsgBaseAdapter<IdCardMsgDelegate.IdCardMsgHolder>(items, binder)
