package app.chat

import app.im.ChatMessage
import io.reactivex.rxjava3.core.Observable as i0_2

/**
 * Each call continues from where the previous page ended unless isRefresh restarts from the
 * newest.
 */
interface ChatHistorySource {

    /**
     * 加载历史消息
     */
    fun loadHistory(isRefresh: Boolean): i0_2<List<ChatMessage>>
}
