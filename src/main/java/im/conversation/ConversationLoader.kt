package im.conversation

import app.im.Conversation
import fk.i0_2

interface ConversationLoader {

    fun loadConversations(isRefresh: Boolean): i0_2<List<Conversation>>
}
