/*
 * Sends one-to-one IM messages to a fixed targetId through the Tencent IM SDK and returns each
 * send as an Observable of ChatMessage. Every public send method builds or unwraps a V2TIMMessage
 * and funnels it into doSendMessage. That method emits the local message at once, attaches offline
 * push data when enabled, and then completes or errors when the SDK callback fires. Images first
 * resolve their Uri to a file path on subscription, and the image message is created only after
 * that.
 */
package im.message

import android.net.Uri

import app.im.ChatMessage

import app.ui.ext.AppContext
import app.ui.ext.FileUtils
import app.ui.ext.JsonUtils
import app.ui.ext.simpleScheduler as applySchedulers
import app.chat.ui.MsgSummary

import app.push2.NotificationData

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import com.fentetia.core.data.bean.push.MsgPush
import com.fentetia.core.data.bean.push.PushMsg

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.processors.ReplayProcessor

import app.auth.LocalUserInfo

import java.util.concurrent.Callable

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import app.core.R

class MessageSender(
    private val targetId: String,
    private val onlineUserOnly: Boolean = false,
    private val offlinePush: Boolean = true
) {

    /**
     * Builds the push notification from the current user's nickname and a summary of the message.
     * The ext field carries a JSON PushMsg encoded as UTF-8 bytes.
     */
    private fun buildOfflinePushInfo(msg: ChatMessage): V2TIMOfflinePushInfo {
        Log.d("XBX-IM", "封装IM离线推送信息")
        return V2TIMOfflinePushInfo().apply {
            this.title = LocalUserInfo.getNickname()
            this.desc = AppContext.getFormattedString(
                R.string.offline_push_desc,
                LocalUserInfo.getNickname(),
                MsgSummary.summarize(msg)
            )
            // Inside apply, desc reads the value assigned just above, so this line must stay after
            // that assignment or the payload would carry an unset description.
            this.ext =
                JsonUtils.toJson(PushMsg("msg", MsgPush(LocalUserInfo.getNickname(), desc, LocalUserInfo.getUserId())))
                    .toByteArray(Charsets.UTF_8)
            this.androidOPPOChannelID = NotificationData.defaultChannel.first
        }
    }

    private fun doSendMessage(message: V2TIMMessage): Observable<ChatMessage> {
        // Sets the sender flag on the underlying message before it is wrapped and emitted below.
        message.message.setIsMessageSender(true)
        // A ReplayProcessor keeps the item pushed below, so a subscriber that attaches later still
        // receives the ChatMessage and the terminal event. This includes the flatMap in sendImage,
        // which subscribes after scheduling.
        val subject = ReplayProcessor.create<ChatMessage>()
        val chatMessage = ChatMessage(message)
        // The local message is emitted before the SDK call starts, so subscribers get it even if
        // the send later fails.
        subject.onNext(chatMessage)
        // When offlinePush is false, null push info goes to the SDK.
        val offlinePushInfo =  if (!offlinePush) null else buildOfflinePushInfo(chatMessage)
        // A null group ID sends the message to targetId as a single receiver; onlineUserOnly is
        // passed through unchanged.
        V2TIMManager.getMessageManager().sendMessage(message, targetId, null,
            0, onlineUserOnly, offlinePushInfo, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    Log.d("XBX-IM", "send msg:$message success: toUid: $targetId")
                    // The message the SDK returns is not emitted; the stream just ends after the
                    // ChatMessage pushed earlier.
                    subject.onComplete()
                }

                override fun onError(code: Int, desc: String?) {
                    Log.e(
                        "XBX-IM",
                        "send msg:${message.msgID} to $targetId failure, code : $code, msg:$desc"
                    )
                    subject.onError(IMException(code, desc))
                }

                override fun onProgress(progress: Int) {

                }
            })
        return subject.toObservable()
    }

    /**
     * Sends an existing ChatMessage by unwrapping its V2TIMMessage.
     */
    fun sendMsg(msg: ChatMessage): Observable<ChatMessage> = doSendMessage(msg.message)

    fun sendCustom(data: String): Observable<ChatMessage> {
        val mgr = V2TIMManager.getMessageManager()
        val message = mgr.createCustomMessage(data.toByteArray(Charsets.UTF_8))
        return doSendMessage(message)
    }

    /**
     * The Uri lookup runs inside fromCallable, so it happens on subscription under the schedulers
     * applied below. Lookup errors are logged by doOnError and still reach the subscriber, and no
     * message is created.
     */
    fun sendImage(uri: Uri): Observable<ChatMessage> {
        return Observable.fromCallable(ImageUriCallable(uri))
            .doOnError(ErrorLogConsumer)
            .map(ImageMessageMapper)
            .applySchedulers()
            .flatMap { doSendMessage(it) }
    }

    fun sendText(msg: String): Observable<ChatMessage> {
        return doSendMessage(V2TIMManager.getMessageManager().createTextMessage(msg))
    }

    object ImageMessageMapper : Function<String, V2TIMMessage> {
        override fun apply(t: String): V2TIMMessage {
            return V2TIMManager.getMessageManager().createImageMessage(t)
        }
    }

    object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Log.e("XBX-IM", "msg -> ${t.message}")
        }

    }

    class ImageUriCallable(private val uri: Uri) : Callable<String> {
        override fun call(): String {
            return FileUtils.getRealPath(uri)
        }
    }

}
