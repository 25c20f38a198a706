package im.conversation

import app.im.Conversation
import io.reactivex.rxjava3.core.Observable as i0_2

interface ConversationLoader {

    fun loadConversations(isRefresh: Boolean): i0_2<List<Conversation>>
}
