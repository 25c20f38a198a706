/*
 * Common contract for sources that emit pages of chat history messages.
 */
package app.chat

import app.im.ChatMessage
import io.reactivex.rxjava3.core.Observable

interface ChatHistorySource {

    /**
     * 加载历史消息
     */
    fun loadHistory(isRefresh: Boolean): Observable<List<ChatMessage>>
}
