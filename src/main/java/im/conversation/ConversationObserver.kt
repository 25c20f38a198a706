/*
 * Turns SDK conversation callbacks into Rx streams, and the listener is registered as soon as an
 * instance is constructed. New and changed conversations both go, converted, into one
 * PublishProcessor. That processor delivers only to subscribers present at the time of the event.
 * The total unread count goes into a BehaviorRelay that replays its latest value. fetchUnreadCount
 * pushes a freshly requested count into the same relay. deleteConversation returns a separate
 * replaying stream for each call, which emits true and then completes on success.
 */
package im.conversation

import app.im.Conversation
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.processors.ReplayProcessor
import com.jakewharton.rxrelay3.BehaviorRelay

class ConversationObserver {

    private val changeList = PublishProcessor.create<List<Conversation>>()

    /**
     * A relay has no error or completion events, and a new subscriber immediately receives the
     * last accepted count, if there is one.
     */
    private val unreadCount = BehaviorRelay.create<Long>()

    init {
        Log.d("XBX-IM", "设置会话回调")
        V2TIMManager.getConversationManager().setConversationListener(object : V2TIMConversationListener() {
            override fun onSyncServerFailed() {
                Log.d("XBX-IM", "同步会话失败")
            }

            override fun onSyncServerFinish() {
                Log.d("XBX-IM", "同步会话完成")
            }

            override fun onSyncServerStart() {
                Log.d("XBX-IM", "开始同步会话")
            }

            // A null list emits nothing, while an empty list emits an empty batch.
            override fun onNewConversation(conversationList: List<V2TIMConversation>?) {
                Log.d("XBX-IM", "收到新的会话 --> ${conversationList?.size}")
                conversationList?.map { Conversation(it) }?.let {
                    changeList.onNext(it)
                }
            }

            override fun onConversationChanged(conversationList: List<V2TIMConversation>?) {
                Log.d("XBX-IM", "会话更新了 --> ${conversationList?.size}")
                conversationList?.map { Conversation(it) }?.let {
                    changeList.onNext(it)
                }
            }

            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                Log.d("XBX-IM", "未读数更新了 --> $totalUnreadCount")
                unreadCount.accept(totalUnreadCount)
            }
        })
    }

    fun observeConversations(): Observable<List<Conversation>> = changeList.toObservable()

    fun observeUnreadCount(): Observable<Long> = unreadCount

    fun fetchUnreadCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            // A null count is ignored. On failure the error is only logged, so observeUnreadCount
            // keeps showing the previous value.
            override fun onSuccess(t: Long?) {
                Log.i("XBX-IM", "主动获取未读成功，$t")
                t?.let {
                    unreadCount.accept(it)
                }
            }

            override fun onError(code: Int, desc: String?) {
                Log.e("XBX-IM", "主动获取未读失败, code:$code , desc :$desc")
            }
        })
    }

    /**
     * 删除一个会话
     */
    fun deleteConversation(conversationId: String): Observable<Boolean> {
        // Replaying keeps the delete result for a subscriber that attaches after the SDK has
        // already answered.
        val relay = ReplayProcessor.create<Boolean>()
        V2TIMManager.getConversationManager().deleteConversation(conversationId, DeleteConversationCallback(conversationId, relay))
        return relay.toObservable()
    }

    private class DeleteConversationCallback(
        private val conversationId: String,
        private val relay: ReplayProcessor<Boolean>
    ) : V2TIMCallback {

        override fun onError(code: Int, desc: String?) {
            Log.e("XBX-IM", "delete conversation error: code:$code, msg:$desc")
            relay.onError(IMException(code, desc))
        }

        override fun onSuccess() {
            Log.d("XBX-IM", "删除会话成功：$conversationId")
            relay.onNext(true)
            relay.onComplete()
        }
    }
}
