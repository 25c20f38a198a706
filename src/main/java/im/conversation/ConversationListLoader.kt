/*
 * Loads the conversation list through the SDK in pages of 50. The nextSeq cursor is kept between
 * calls, so each call continues where the previous one ended, and isRefresh restarts it from 0.
 * Each call returns its own stream, which emits the page and completes only when the SDK reports
 * that the list is finished.
 */
package im.conversation

import app.im.Conversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.ReplayProcessor

class ConversationListLoader : ConversationLoader {

    /**
     * 加载下一条会话的seq
     */
    private var nextSeq = 0L

    override fun loadConversations(isRefresh: Boolean): Observable<List<Conversation>> {

        if (isRefresh) {
            nextSeq = 0L
        }
        Log.d("XBX-IM", "准备拉取会话消息 --> $isRefresh")
        // One stream per load, which keeps its page for a subscriber that comes after the answer.
        val publish = ReplayProcessor.create<List<Conversation>>()
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, object : V2TIMValueCallback<V2TIMConversationResult> {

            override fun onSuccess(t: V2TIMConversationResult?) {
                Log.i("XBX-IM", "加载会话列表 success, size -> ${t?.conversationList?.size}")
                // A null result resets the cursor to 0, so the next call starts again from the
                // first page.
                nextSeq = t?.nextSeq ?: 0L
                (t?.conversationList ?: emptyList()).map {
                    Conversation(it)
                }.let {
                    publish.onNext(it)
                }
                // If more pages remain, the page is emitted but the stream stays open, so a
                // subscriber waiting for completion keeps waiting.
                if (t?.isFinished == true) {
                    publish.onComplete()
                }
                nextSeq = t?.nextSeq ?: 0L
            }

            override fun onError(code: Int, desc: String?) {
                Log.e("XBX-IM", "加载会话列表失败了，code:$code, msg:$desc")
                publish.onError(IMException(code, desc))
            }
        })
        return publish.toObservable()
    }
}
