package app.chat.ui

import app.im.ChatMessage
import app.message.CourseMessage

/**
 * 我方的自定义消息UI分发器，课程类型
 */
class OurCustomAdapter(
    items: MutableList<ChatMessage>,
    block: ((CourseMessage, ChatMessage) -> Unit),
    binder: CourseMsgDelegate = CourseMsgDelegate(block)
) :
    OurMsgBaseAdapter<CourseMsgHolder>(items, binder)
