/*
 * Wraps one IM group used by a live room: joining, quitting and watching for its dismissal, plus
 * two incoming streams read from a single MessageReceiver. Custom elements are parsed from JSON
 * into MemberEventMessage commands and kept only when sent by ownerId, while text elements from
 * this group become display messages. Outgoing text goes to the group, and live commands go out as
 * custom JSON through a sender built with ownerId. Call close when done, since both incoming
 * streams depend on the shared receiver.
 */
package app.liveroom

import app.im.ChatMessage
import app.message.CustomerMessage
import app.message.MemberEventMessage
import app.ui.ext.JsonUtils
import app.auth.LocalUserInfo
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.v2.V2TIMMessage
import io.reactivex.rxjava3.core.Observable
import im.conversation.ConversationObserver
import im.group.GroupManager
import im.message.MessageSender
import im.receiver.MessageReceiver
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import com.google.gson.reflect.TypeToken

/**
 * 封装聊天逻辑
 */
class GroupChat(private val groupId: String, private val ownerId: String) {
    /**
     * Key that exitGroup uses to delete the local conversation after quitting.
     */
    private val conversationId = "group_$groupId"
    private val group = GroupManager()
    private val msgReceiver = MessageReceiver()

    private val c2cMsgSender = MessageSender(ownerId, true, false)
    private val conversationManager = im.IMDelegate.getConversationManager()

    //进入群组并返回群组名
    fun getGroupProfile(): Observable<String> {
        return group.joinGroup(groupId)
    }

    fun exitGroup(): Observable<Boolean> {
        //退出群组并删除之前的会话
        return group.quitGroup(groupId).flatMap {
            conversationManager.deleteConversation(conversationId)
        }
    }

    fun dismissGroup(): Observable<Boolean> {
        return group.observeGroupDismissed(groupId)
    }

    //观察自定义消息
    fun observeCustomMessages(): Observable<MemberEventMessage> {
        //自定义消息，并且来自主播ID
        val result = msgReceiver.newMessage()
            .filter(CustomElemFilter)
            .flatMap { m ->
                try {
                    // Parsing is wrapped so a malformed payload becomes an empty stream for that
                    // one message instead of an error that would end the whole subscription.
                    Observable.just(CustomMessageParser.apply(m))
                } catch (e: Exception) {
                    Observable.empty<MemberEventMessage>()
                }
            }
            .filter { msg ->
                msg.userId == ownerId
            }
        // Custom messages are not checked against groupId here; only the parsed userId decides
        // whether an event passes.
        return result
    }

    //返回群消息
    fun observeGroupMessages(): Observable<app.live.ChatMessage> {
        //群消息，并且来自同一个群
        val result = msgReceiver.newMessage()
            .filter { msg ->
                msg.message.message.messageType == Message.MESSAGE_TYPE_GROUP && groupId == msg.message.groupID &&
                    msg.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
            }
            .map(TextMessageMapper)
        // A message passes only if it is a group message, belongs to this groupId and carries a
        // text element, so custom commands never appear here.
        return result
    }

    fun close() {
        msgReceiver.close()
    }

    //发送自定义消息
    fun sendLiveCommand(cmdType: String): Observable<Boolean> {
        // The payload is tagged livecmd and carries the local user's id, name and avatar from
        // LocalUserInfo.
        val customMessage = CustomerMessage<MemberEventMessage>().apply {
            type = "livecmd"
            val self = LocalUserInfo
            data = MemberEventMessage(
                cmdType,
                self.userId,
                self.userName,
                self.avatar
            )
        }

        // Whatever the sender emits on success is mapped to true by TrueMapper.
        val result = c2cMsgSender.sendCustom(JsonUtils.toJson(customMessage))
            .map(TrueMapper)
        return result
    }

    fun sendGroupMessage(msg: String): Observable<app.live.ChatMessage> {
        // The sent message is mapped with the local user's name, since it is this user's own
        // message.
        val result = group.sendTextMessage(groupId, msg, V2TIMMessage.V2TIM_PRIORITY_NORMAL)
            .map(ChatMessageMapper)
        return result
    }

    object CustomElemFilter : Predicate<ChatMessage> {
        override fun test(m: ChatMessage): Boolean {
            return m.message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
        }
    }

    object CustomMessageParser : Function<ChatMessage, MemberEventMessage> {
        override fun apply(m: ChatMessage): MemberEventMessage {
            val json = String(m.message.customElem.data)
            val type = TypeToken
                .getParameterized(
                    CustomerMessage::class.java,
                    MemberEventMessage::class.java
                )
                .type
            val gson = JsonUtils.gson
            val chatMessage = gson.fromJson<CustomerMessage<MemberEventMessage>>(json, type)
            // Throws if the JSON has no data field; the caller skips such messages.
            return chatMessage.data!!
        }
    }

    object TextMessageMapper : Function<ChatMessage, app.live.ChatMessage> {
        override fun apply(m: ChatMessage): app.live.ChatMessage {
            val text = m.message.textElem.text
            val nickName = m.message.nickName ?: ""
            return app.live.ChatMessage(nickName, text)
        }
    }

    object TrueMapper : Function<ChatMessage, Boolean> {
        override fun apply(m: ChatMessage): Boolean {
            return true
        }
    }

    object ChatMessageMapper : Function<V2TIMMessage, app.live.ChatMessage> {
        override fun apply(message: V2TIMMessage): app.live.ChatMessage {
            val self = LocalUserInfo
            return app.live.ChatMessage(self.userName, message.textElem.text)
        }
    }
}
