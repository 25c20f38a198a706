package app.im3

import app.im.ChatMessage
import io.reactivex.rxjava3.core.Observable

/**
 * Source of incoming chat messages.
 */
interface MessageSource {
    /**
     * Implemented by ImMessageSource, which applies ChatMessageFilter to the returned stream.
     */
    fun messages(): Observable<ChatMessage>
}
