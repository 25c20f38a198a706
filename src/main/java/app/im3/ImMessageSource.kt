/*
 * Bridges incoming Tencent IM messages into a filtered Rx stream. Constructing the source
 * registers a listener, which wraps each received message as a ChatMessage and pushes it into a
 * relay. messages() hands out that relay, filtered by ChatMessageFilter.shouldShow. stopListening
 * detaches the listener, but the relay itself never completes.
 */
package app.im3

import app.im.ChatMessage
import app.im2.ChatMessageFilter
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import com.jakewharton.rxrelay3.PublishRelay

class ImMessageSource : MessageSource {

    /**
     * A publish relay keeps no history, so only subscribers present when a message arrives receive
     * it.
     */
    private val messageSubject = PublishRelay.create<ChatMessage>()
    private val listener: V2TIMAdvancedMsgListener

    init {
        listener = MessageListener()
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    object MessageFilter : Predicate<ChatMessage> {
        override fun test(message: ChatMessage): Boolean = ChatMessageFilter.shouldShow(message)
    }

    override fun messages(): Observable<ChatMessage> {
        return messageSubject.filter(MessageFilter)
    }

    fun stopListening() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
    }

    inner class MessageListener : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            val customElemData = msg?.customElem?.data ?: ByteArray(0)
            Log.i("XBX-IM", "recv msg -> userId:" + msg?.userID + ", msg " + customElemData + " ")
            // A null message yields no ChatMessage, and nothing is emitted.
            val chatMessage = msg?.let { ChatMessage(it) }
            if (chatMessage != null) {
                messageSubject.accept(chatMessage)
            }
        }

        override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
        }

        override fun onRecvMessageRevoked(msgID: String?) {
        }
    }
}
