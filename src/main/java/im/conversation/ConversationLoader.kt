/*
 * Contract for paged conversation loading, where isRefresh asks to start from the first page
 * again.
 */
package im.conversation

import app.im.Conversation
import io.reactivex.rxjava3.core.Observable

interface ConversationLoader {

    fun loadConversations(isRefresh: Boolean): Observable<List<Conversation>>
}
