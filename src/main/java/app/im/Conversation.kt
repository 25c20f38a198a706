/*
 * Wraps an IM SDK conversation and copies its id, type, last message and time into fields once,
 * when it is constructed.
 */
package app.im

import com.tencent.imsdk.v2.V2TIMConversation

class Conversation(real: V2TIMConversation) : Comparable<Conversation> {

    val realConversation: V2TIMConversation = real

    val lastMessage: ChatMessage = ChatMessage(real.lastMessage)

    val conversationType: Int = when (real.type) {
        V2TIMConversation.V2TIM_C2C -> 1
        V2TIMConversation.V2TIM_GROUP -> 2
        else -> 0
    }

    val conversationId: String = real.conversationID

    /**
     * Scales the SDK timestamp by 1000, so a timestamp of 5 becomes 5000.
     */
    val lastMessageTime: Long = real.lastMessage.timestamp * 1000

    /**
     * Newer comes first: 5000 sorts before 3000, so a sorted list runs from most to least recent.
     */
    override fun compareTo(other: Conversation): Int {
        return if (lastMessageTime > other.lastMessageTime) {
            -1
        } else if (lastMessageTime == other.lastMessageTime) {
            0
        } else {
            1
        }
    }
}
