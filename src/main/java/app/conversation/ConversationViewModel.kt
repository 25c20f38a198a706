package app.conversation

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.chat.C2CHistoryLoader
import app.im.ChatMessage
import app.im.Conversation
import app.im.IMUserInfo
import app.im.user.ImUserInfoProvider
import app.im2.ConversationDraftStore
import app.im3.ConversationReader
import app.im3.ImMessageSource
import app.message.CourseMessage
import app.network2.BaseResponse
import app.order.OrderStatus
import app.payment.PaymentRepository
import app.user.repository.UserRepository
import im.conversation.ConversationFetcher
import im.message.MessageSender
import io.reactivex.rxjava3.core.Observable

/**
 * One-to-one chat with targetId (IM conversation conversationId): history, new messages, sending,
 * draft, read mark and the course-package messages.
 */
class ConversationViewModel(val targetId: String, private val conversationId: String) : ViewModel() {

    /**
     * Each helper is bound to targetId or conversationId once, so another peer needs a new view
     * model.
     */
    private val history = C2CHistoryLoader(targetId)
    private val incoming = ImMessageSource()
    private val reader = ConversationReader(targetId)
    private val drafts = ConversationDraftStore(conversationId)
    private val sender = MessageSender(targetId)
    private val users = ImUserInfoProvider()
    private val payments = PaymentRepository()

    /** The peer's profile; each read asks the IM service. */
    val userInfo: Observable<IMUserInfo> get() = users.getUserInfo(targetId)

    /** Marks the conversation read; each read does it again. */
    val unreadCount: Observable<Unit> get() = reader.markAsRead().map { }

    fun getMessageList(refresh: Boolean): Observable<List<ChatMessage>> = history.loadHistory(refresh)

    /**
     * Like userInfo, each call makes a fresh request to the IM service.
     */
    fun fetchUserInfo(): Observable<IMUserInfo> = userInfo

    /** Messages arriving from the peer while the screen is open. */
    fun observeNewMessages(): Observable<ChatMessage> = incoming.messages()
        .filter { it.message.groupID.isNullOrEmpty() && it.message.userID == targetId }

    /**
     * Builds a new ConversationFetcher on every call, so nothing is cached here.
     */
    fun getConversation(): Observable<Conversation> = ConversationFetcher(conversationId).loadConversation()

    fun saveDraft(text: String): Observable<Boolean> = drafts.saveDraft(text)

    /**
     * Emits the message as sent, for the screen to add to its list.
     */
    fun sendText(text: String): Observable<ChatMessage> = sender.sendText(text)

    fun sendImage(uri: Uri): Observable<ChatMessage> = sender.sendImage(uri)

    /** Sends a failed message again (its row was taken out; the resent one is added back). */
    fun removeMessage(msg: ChatMessage): Observable<ChatMessage> = sender.sendMsg(msg)

    /**
     * The package id is passed through as the order lookup key.
     */
    fun queryPackageStatus(packageId: String): Observable<OrderStatus> = payments.getOrderStatus(packageId)

    /** Whether the user the course is for has a parent account. */
    fun getPackageInfo(userId: String): Observable<Boolean> = UserRepository().checkHasParent(userId)

    /** Transfers the course package to the parent or to the child. */
    fun attachCourse(courseMessage: CourseMessage, forParent: Boolean): Observable<BaseResponse> =
        payments.getPackageOrder(courseMessage.packageId ?: "", forParent)

    /** The course message's package was paid: it now names its order. */
    fun attachPayResult(msg: ChatMessage, outTradeNo: String?) {
        // Messages without a CourseMessage payload are left as they are.
        val course = msg.payload as? CourseMessage ?: return
        // Only the payload object is changed. Nothing here redraws the row.
        course.outTradeNo = outTradeNo
        course.type = "100"
    }

    /**
     * Stops the listening that incoming started, so no new messages arrive after the screen is
     * gone.
     */
    override fun onCleared() {
        incoming.stopListening()
    }
}
