package app.conversation

import androidx.lifecycle.ViewModel
import app.im.Conversation
import im.IMDelegate
import im.conversation.ConversationListLoader
import im.login.ImManager
import io.reactivex.rxjava3.core.Observable

/** The conversation list screen's IM side. */
class ConversationListViewModel : ViewModel() {

    private var loader = ConversationListLoader()

    /** The first page (isRefresh, with a fresh loader) or the next one. */
    fun load(isRefresh: Boolean): Observable<List<Conversation>> {
        if (isRefresh) loader = ConversationListLoader()
        return loader.loadConversations(isRefresh)
    }

    /** Conversations that are new or changed, as the SDK reports them. */
    fun observeConversations(): Observable<List<Conversation>> = ImManager.sessionStore.observeConversations()

    fun reconnect(): Observable<Unit> = Observable.fromCallable { IMDelegate.relogin() }

    /** Deletes the conversation (one the list cannot open); true when done. */
    fun isConversationEnabled(conversationId: String): Observable<Boolean> =
        ImManager.sessionStore.deleteConversation(conversationId)
}
