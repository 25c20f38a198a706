/*
 * Sends a text message to a group through the Tencent IM SDK and turns the asynchronous result
 * into an Observable. The SDK calls GroupSendCallback, which forwards the sent message and
 * completion, or an IMException, into the PublishProcessor that the returned Observable wraps.
 */
package im.message

import app.im.ChatMessage

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.fentetia.core.common.exception.IMException

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.processors.PublishProcessor

import android.util.Log

class GroupMessageSender {

    fun sendGroupText(groupId: String, msg: String, highPriority: Boolean): Observable<ChatMessage> {
        // A PublishProcessor replays nothing, so a subscriber must attach before the SDK invokes
        // the callback or it will miss the item and the terminal event.
        val publisher = PublishProcessor.create<ChatMessage>()
        val priority = if (highPriority) V2TIMMessage.V2TIM_PRIORITY_HIGH else V2TIMMessage.V2TIM_PRIORITY_NORMAL
        V2TIMManager.getInstance().sendGroupTextMessage(msg, groupId, priority, GroupSendCallback(publisher))
        return publisher.toObservable()
    }

    class GroupSendCallback(private val publisher: PublishProcessor<ChatMessage>) : V2TIMValueCallback<V2TIMMessage> {

        override fun onSuccess(message: V2TIMMessage?) {
            // When the SDK passes a null message, onNext is skipped and the stream completes
            // without emitting an item.
            message?.apply { publisher.onNext(ChatMessage(this)) }
            publisher.onComplete()
        }

        override fun onError(code: Int, desc: String?) {
            Log.d("XBX-IM", "send msg to group failed, code:$code, msg :$desc")
            // The SDK error code and description travel to the subscriber inside IMException.
            publisher.onError(IMException(code, desc))
        }

    }

}
