/*
 * Turns instant-message traffic and app push events into call screens, conversations and system
 * notifications. start, called with an activity, subscribes call and message pushes that open
 * those screens. It also filters incoming SDK messages through PushFilter, pairs each with its
 * sender's profile, posts a notification, and then creates the channels. All three subscriptions
 * end at the lifecycle's ON_DESTROY, and disposing the message stream releases the receiver;
 * launchCall and the cancel methods work without start.
 */
package app.push

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.chat.ui.MsgSummary
import app.common.AppState
import app.im.ChatMessage
import app.im.IMMessageWrapper
import app.im.IMUserInfo
import app.im.user.ImUserInfoProvider
import app.message.MemberEventMessage
import app.push.ui.toNotificationUI
import app.push2.NotificationHelper
import app.push2.PushDispatcher
import im.receiver.MessageReceiver
import app.ui.ext.AppContext
import app.ui.ext.ui
import com.fentetia.call.pager.audio.AudioCallActivity
import com.fentetia.call.pager.video.VideoCallActivity
import com.fentetia.core.data.bean.push.CallPush
import com.fentetia.core.data.bean.push.MsgPush
import com.fentetia.core.data.bean.push.PushMsg
import com.fentetia.im.pager.ConversationActivity
import com.tencent.imsdk.v2.V2TIMMessage
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import autodispose2.AutoDispose
import image.EmptyImageCallback
import image.ImageLoaderDelegate
import io.reactivex.rxjava3.functions.Predicate
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import res.R

class PushNotifier {

    private val msgReceiver = MessageReceiver()
    private val repository = ImUserInfoProvider()

    /**
     * Both streams stop at ON_DESTROY of the given owner, and each push starts its screen from the
     * given activity.
     */
    private fun bindLifecycleConsumers(context: Activity, lifecycle: LifecycleOwner) {
        /*订阅呼叫推送*/
        PushDispatcher.callPushes
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe { push ->
                val info = IMUserInfo(push.userId, push.nickname ?: "", push.avatar ?: "")
                // Only the type "audio" opens the audio call screen and any other value opens
                // video; a missing nickname or avatar becomes an empty string.
                if (push.type == "audio") {
                    AudioCallActivity.start(context,info,true)
                } else VideoCallActivity.launch(context, info, true)
            }

        /*订阅消息推送*/
        PushDispatcher.msgPushes
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe { push ->
                ConversationActivity.start(context, push.userId, push.nickname)
            }
    }

    /**
     * 订阅SDK推送
     */
    private fun subscribeMessages(lifecycle: LifecycleOwner) {
        // Messages that fail PushFilter are dropped before any profile lookup. flatMap lets
        // lookups overlap, so notifications may appear in the order lookups finish rather than the
        // order messages arrive.
        msgReceiver.newMessage().filter(PushFilter)
            .flatMap {
                //查询当前消息发送人的信息
                repository.getUserInfo(it.message.userID)
                    .map { info -> IMMessageWrapper(it, info) }
            }.doOnDispose { msgReceiver.release() }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe { merge ->
                //构建并显示一条推送消息通知
                buildMsgNotification(merge)
            }
    }

    /**
     * 发送呼叫通知
     */
    private fun sendCallPush(callType: Int, info: IMUserInfo) {
        // Code 1 is sent as audio, and every other code, 2 included, is sent as video.
        val type = if (callType == 1) "audio" else "video"
        val callPush = CallPush(info.nickname, info.avatar, info.userId, type)
        val pushMsg = PushMsg("call", callPush)
        NotificationHelper.show(AppContext.requireAppContext(), callPush.toNotificationUI(), pushMsg)
    }

    /**
     * 构建并显示一条推送消息通知
     */
    private fun buildMsgNotification(merge: IMMessageWrapper) {
        val info = merge.userInfo
        val msg = merge.msg
        val loader = ImageLoaderDelegate.with(AppContext.requireAppContext())
        // The avatar is fetched at 120 by 120 pixels with the default avatar as placeholder, and
        // the notification is posted only from the callbacks, after the image is ready.
        loader.override(120, 120)
            .placeholderResId(R.mipmap.default_avatar)
            .withoutTransition()
            .load(info.avatar)
            .loadWithListener(object : EmptyImageCallback() {

                override fun onResourceReady(resource: Drawable) {
                    val msgPush = MsgPush(info.nickname, MsgSummary.summarize(msg), info.userId, (resource as BitmapDrawable).bitmap)
                    val pushMsg = PushMsg("msg", msgPush)
                    NotificationHelper.show(AppContext.requireAppContext(), msgPush.toNotificationUI(), pushMsg)
                }

                override fun onLoadFailed(resource: Drawable?) {
                    // On failure, any fallback drawable the loader supplies is posted the same
                    // way; without one, no notification is shown for this message.
                    if (resource != null) {
                        onResourceReady(resource)
                    }
                }
            })
    }

    /**
     * 开始监听推送
     *
     * @param lifecycle 生命周期对象
     */
    fun start(context: Activity, lifecycle: LifecycleOwner) {
        bindLifecycleConsumers(context, lifecycle)
        subscribeMessages(lifecycle)
        NotificationHelper.createChannels()
    }

    fun launchCall(targetId: String, callType: Int) {
        // The profile is looked up first and handled on the UI thread, because the result may
        // start an activity.
        repository.getUserInfo(targetId)
            .observeOn(ui)
            .subscribe { info ->
                if (AppState.isInBackground(AppContext.requireAppContext())) {
                    // 使用后台通知进行呼叫
                    sendCallPush(callType, info)
                } else {
                    // 跳转到呼叫页面
                    val context = AppContext.requireAppContext()
                    // In the foreground only codes 1 and 2 open a screen: 1 opens audio and 2
                    // opens video.
                    if (callType == 1) {
                        AudioCallActivity.start(context,info,true)
                    } else if (callType == 2) {
                        VideoCallActivity.launch(context, info, true)
                    }
                }
            }
    }

    /**
     * The check runs per message as it arrives, so the background state is the one at that moment.
     * For example, a one-to-one text that arrives while the app is backgrounded passes, but the
     * same text in the foreground or any message with a group ID is dropped.
     */
    object PushFilter : Predicate<ChatMessage> {
        override fun test(m: ChatMessage): Boolean {
            // 仅在后台时推送非群聊消息, 成员事件消息除外
            val b1 = AppState.isInBackground(AppContext.requireAppContext())
            // A null or empty group ID counts as a one-to-one message.
            val b2 = b1 && m.message.groupID.isNullOrEmpty()
            // A custom element with a MemberEventMessage payload is a member event and is never
            // pushed.
            val b3 = m.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && m.payload is MemberEventMessage
            return b2 && !b3
        }
    }

    fun cancelCallNotification() {
        NotificationHelper.cancel(AppContext.requireAppContext(), 4097)
    }

    fun cancelNotification(targetId: String) {
        // The notification ID is targetId.hashCode(), so a given user ID always maps to the same
        // ID.
        NotificationHelper.cancel(AppContext.requireAppContext(), targetId.hashCode())
    }

}
