/*
 * Wires the two buttons of a course card. The operator button passes the bound CourseMessage and
 * ChatMessage to the delegate's callback, and the plan text opens order confirmation for
 * packageId; CourseMsgDelegate.bind sets both fields first.
 */
package app.chat.ui

import app.binding.ItemCourseMsgBinding
import app.h5.H5Navigator
import app.im.ChatMessage
import app.message.CourseMessage

class CourseMsgHolder(
    val binding: ItemCourseMsgBinding,
    block: (CourseMessage, ChatMessage) -> Unit
) : BaseViewHolder(binding.root) {
    lateinit var msg: CourseMessage
    lateinit var xbxMessage: ChatMessage
    private val context = binding.root.context
    init {
        binding.tvOperator.setOnClickListener {
            block(msg, xbxMessage)
        }
        binding.showPlanText.setOnClickListener {
            H5Navigator.openOrderConfirm(context, msg.packageId)
        }
    }
}
