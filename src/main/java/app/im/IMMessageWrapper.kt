/*
 * Pairs a chat message with an IMUserInfo record in one object.
 */
package app.im

class IMMessageWrapper(
    val msg: ChatMessage,
    val userInfo: IMUserInfo,
)
