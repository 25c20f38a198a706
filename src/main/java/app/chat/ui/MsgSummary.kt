/*
 * Turns a chat message into the one-line preview used in conversation rows. The SDK element type
 * is checked first, and custom elements are then split by the class of the parsed payload.
 */
package app.chat.ui

import app.im.CallStatusData
import app.im.ChatMessage
import app.message.CourseMessage
import app.message.MemberEventMessage
import app.message.UserInfo
import app.res.R
import app.ui.ext.getString as gets
import app.ui.ext.getFormattedString as getsf
import com.tencent.imsdk.v2.V2TIMMessage

object MsgSummary {
    fun summarize(xbxMsg: ChatMessage): String {
        val msg = xbxMsg.message
        val payload = xbxMsg.payload

        // No element gives an empty line, text gives the text itself and an image gives a fixed
        // label; any element type not listed gets the unsupported label.
        return when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> {
                ""
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                msg.textElem.text
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                gets(R.string.msg_summary_image)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                when (payload) {
                    is CallStatusData -> {
                        gets(
                            if (payload.callType == 2) {
                                R.string.msg_summary_video_call
                            } else {
                                R.string.msg_summary_voice_call
                            }
                        )
                    }
                    is CourseMessage -> {
                        gets(R.string.msg_summary_course)
                    }
                    is UserInfo -> {
                        // A null nickname becomes empty, so the formatted string still has a value
                        // for its placeholder.
                        getsf(R.string.msg_summary_id_card, payload.nickname.orEmpty())
                    }
                    is MemberEventMessage -> {
                        ""
                    }
                    else -> {
                        // Custom payloads of any other class, including a null payload, get the
                        // unsupported label.
                        gets(R.string.msg_summary_unsupported)
                    }
                }
            }
            else -> {
                gets(R.string.msg_summary_unsupported)
            }
        }
    }
}
