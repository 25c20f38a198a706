/*
 * Holds one chat line: the sender's username and its message text.
 */
package app.live

class ChatMessage(
    val username: String,
    val textMsg: String
)
