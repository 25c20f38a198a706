package im.receiver

import app.im.ChatMessage
import app.im3.ImMessageSource
import io.reactivex.rxjava3.core.Observable

/**
 * Incoming IM messages, heard through the SDK's advanced message listener from the first
 * newMessage until release (or close).
 */
class MessageReceiver {
    private val source = lazy { ImMessageSource() }

    fun newMessage(): Observable<ChatMessage> = source.value.messages()

    fun release() {
        // The isInitialized check keeps release from creating a listener only to stop it when
        // newMessage was never called.
        if (source.isInitialized()) source.value.stopListening()
    }

    fun close() = release()
}
