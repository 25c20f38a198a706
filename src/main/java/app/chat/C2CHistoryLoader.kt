/*
 * Fetches up to 20 one-to-one messages per call from the Tencent IM SDK, converts and filters
 * them, and emits them once through an Observable. lastMessage is the paging cursor: each
 * non-empty page moves it and a refresh clears it, so a call made before the previous one returns
 * reuses the old cursor.
 */
package app.chat

import app.im.ChatMessage
import app.im2.ChatMessageFilter
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.ReplayProcessor

class C2CHistoryLoader(private val targetId: String) : ChatHistorySource {

    var lastMessage: V2TIMMessage? = null

    override fun loadHistory(isRefresh: Boolean): Observable<List<ChatMessage>> {

        if (isRefresh) {
            lastMessage = null
        }

        // Replays the result, so a subscriber that arrives after the callback still receives the
        // list and the completion.
        val replay = ReplayProcessor.create<List<ChatMessage>>()

        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            targetId,
            20,
            lastMessage,
            object : V2TIMValueCallback<List<V2TIMMessage>?> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    val messageList = v2TIMMessages.orEmpty()
                    val chatMessageList = messageList.asReversed().map(::ChatMessage).filter {
                        ChatMessageFilter.shouldShow(it)
                    }
                    // The cursor comes from the unfiltered, unreversed list, so hidden messages
                    // still advance paging; an empty page leaves the cursor unchanged.
                    if (messageList.isNotEmpty()) {
                        lastMessage = messageList.last()
                    }

                    chatMessageList.firstOrNull()?.read = true
                    replay.onNext(chatMessageList)
                    replay.onComplete()
                }

                override fun onError(code: Int, desc: String?) {
                    Log.e("XBX-IM", "加载历史消息失败了, code:$code, msg:$desc")
                    replay.onError(IMException(code, desc))
                }
            })
        return replay.toObservable()
    }
}
