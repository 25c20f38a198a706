/*
 * Hides call-status messages whose callAction is 1 or 7 and shows every other message.
 */
package app.im2

import app.im.CallStatusData
import app.im.ChatMessage

object ChatMessageFilter {

    fun shouldShow(msg: ChatMessage): Boolean {
        val payload = msg.payload
        if (payload is CallStatusData) {
            if (payload.callAction == 1 || payload.callAction == 7) {
                return false
            }
        }
        return true
    }
}
