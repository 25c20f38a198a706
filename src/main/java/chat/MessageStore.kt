/*
 * Holds chat messages in two separate places: a map from package id to one ChatMessage, and an
 * ordered message list. The two are not linked, so removing from one does not touch the other.
 */
package chat

import app.im.ChatMessage

internal class MessageStore {
    private val packageMessages = HashMap<String, ChatMessage>()
    private val messages = ArrayList<ChatMessage>()

    fun putPackageMessage(packageId: String, msg: ChatMessage) {
        packageMessages[packageId] = msg
    }

    /**
     * Inserts the batch at the front, ahead of existing messages, and empties the list first when
     * isRefresh is set. For example, [c, d] plus [a, b] without refresh gives [a, b, c, d] and
     * returns 2.
     */
    fun replaceMessages(isRefresh: Boolean, msgs: List<ChatMessage>): Int {
        if (isRefresh) messages.clear()
        messages.addAll(0, msgs)
        return msgs.size
    }

    fun addMessage(msg: ChatMessage) {
        messages.add(msg)
    }

    fun clearMessages() {
        messages.clear()
    }

    fun getPackageMessage(packageId: String): ChatMessage? {
        return packageMessages[packageId]
    }

    /**
     * This returns the live list, not a copy.
     */
    fun getMessages(): ArrayList<ChatMessage> {
        return messages
    }

    fun lastIndexOfMessage(msg: ChatMessage): Int {
        return messages.lastIndexOf(msg)
    }

    /**
     * Removes the first equal message and returns its former index, or returns -1 and leaves the
     * list unchanged.
     */
    fun removeMessage(msg: ChatMessage): Int {
        val index = messages.indexOf(msg)
        if (index != -1) messages.removeAt(index)
        return index
    }

    fun removePackageMessage(packageId: String) {
        packageMessages.remove(packageId)
    }
}
