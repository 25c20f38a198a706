/*
 * Fetches one IM conversation by id through the SDK conversation manager and exposes the outcome
 * as an Observable. The SDK callback feeds a ReplayProcessor, so a subscriber that attaches after
 * the answer has arrived still receives it.
 */
package im.conversation

import app.im.Conversation
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.ReplayProcessor

/**
 * 加载单个会话信息
 */
class ConversationFetcher(private val conversationId: String) {

    fun loadConversation(): Observable<Conversation> {
        return ReplayProcessor.create<Conversation>().apply {
            V2TIMManager.getConversationManager().getConversation(
                conversationId,
                GetConversationCallback(this)
            )
        }.toObservable()
    }

    private class GetConversationCallback(private val relay: ReplayProcessor<Conversation>) : V2TIMValueCallback<V2TIMConversation> {

        /**
         * A null result completes the stream without emitting anything, so subscribers must handle
         * an empty completion.
         */
        override fun onSuccess(t: V2TIMConversation?) {
            t?.let {
                relay.onNext(Conversation(it))
            }
            relay.onComplete()
        }

        override fun onError(code: Int, desc: String?) {
                relay.onError(IMException(code, desc))
        }
    }
}
