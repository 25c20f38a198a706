package app.chat.ui

import app.im.ChatMessage
import app.message.CourseMessage

/**
 * 对方的自定义消息UI分发器，课程类型
 */
class OtherCustomAdapter(
    items: MutableList<ChatMessage>,
    block: ((CourseMessage, ChatMessage) -> Unit),
    binder: CourseMsgDelegate = CourseMsgDelegate(block)
) :
    OtherMsgBaseAdapter<CourseMsgHolder>(items, binder) {

}
