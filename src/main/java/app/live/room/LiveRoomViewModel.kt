/*
 * Drives one live room by combining a group chat channel for commands and messages with a TRTC
 * room for audio and video. Methods that start or stop the camera, preview or remote views act on
 * the TRTC room right away. Enter, exit and command methods return Observables built from
 * GroupChat calls. Observers filter the TRTC user events by owner id or by a "desk" id substring,
 * and filter custom chat messages by their cmd value.
 */
package app.live.room

import app.live.ChatMessage as LiveChatMessage
import app.live.LiveRoom
import app.liveroom.GroupChat
import app.liveroom.TRTCRoomManager
import app.liveroom.UserEnterEvent
import app.liveroom.UserVideoEvent
import app.message.MemberEventMessage
import app.ui.ext.ui
import app.auth.LocalUserInfo
import com.tencent.rtmp.ui.TXCloudVideoView
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import com.jakewharton.rxrelay3.PublishRelay

class LiveRoomViewModel(val liveRoom: LiveRoom) : ViewModel() {

    /**
     * Null room fields fall back to "" for ids and 0 for the user limit, which is later passed to
     * enterRoom.
     */
    private val roomId: String = liveRoom.groupId ?: ""
    private val maxUsers: Int = liveRoom.liveRoomId ?: 0
    private val ownerId: String = liveRoom.teacherId ?: ""

    private val roomMessager: GroupChat = GroupChat(roomId, ownerId)
    private val trtcRoom: TRTCRoomManager = TRTCRoomManager()

    /**
     * PublishRelay replays nothing, so only subscribers present at accept time receive the event.
     */
    private val showChatMenu: PublishRelay<Boolean> = PublishRelay.create()

    private val closePreviewMenu: PublishRelay<Boolean> = PublishRelay.create()

    fun chatMenuState(): Observable<Boolean> {
        return showChatMenu
    }

    fun closePreviewState(): Observable<Boolean> = closePreviewMenu

    fun showChatMenu() {
        showChatMenu.accept(true)
    }

    fun showClosePreviewMenu() = closePreviewMenu.accept(true)

    fun setLocalPreview(
        block: () -> TXCloudVideoView
    ) {
        trtcRoom.startAnchorPreview(block())
    }

    fun startRemoteView(
        userId: String,
        block: (() -> TXCloudVideoView)? = null
    ) {
        // When no block is given, null is passed as the view.
        trtcRoom.startRemoteView(userId, block?.invoke())
    }

    fun startLocalStream() {
        trtcRoom.startPublishing(LocalUserInfo.userId)
    }

    fun stopLocalStream() {
        trtcRoom.switchToAudience()
    }

    fun stopRemoteView(userId: String) {
        trtcRoom.stopRemoteView(userId)
    }

    fun stopPreview() {
        trtcRoom.stopPublishing()
    }

    /**
     * The TRTC room and the chat are torn down as soon as exitRoom is called. concat subscribes to
     * markUserExit only after exitGroup completes, so an error from exitGroup means the "exit"
     * command is never sent.
     */
    fun exitRoom(): Observable<Boolean> {
        trtcRoom.destroy()
        roomMessager.close()
        return Observable.concat(
            roomMessager.exitGroup(),
            markUserExit()
        )
    }

    /**
     * The TRTC room is entered as soon as enterRoom is called, before anyone subscribes. concat
     * fetches the group profile first and sends the "enter" command only after that completes.
     */
    fun enterRoom(): Observable<Any> {
        trtcRoom.enterRoom(maxUsers)
        return Observable.concat(
            roomMessager.getGroupProfile(),
            markUserEnter()
        )
    }

    fun setAudioEnabled(isOpenAudio: Boolean) {
        trtcRoom.setAudioEnabled(isOpenAudio)
    }

    fun setCameraEnabled(isOpenCamera: Boolean) {
        trtcRoom.setCameraEnabled(isOpenCamera)
    }

    private fun markUserEnter(): Observable<Boolean> {
        return roomMessager.sendLiveCommand("enter")
    }

    private fun markUserExit(): Observable<Boolean> {
        return roomMessager.sendLiveCommand("exit")
    }

    /**
     * Despite the observe prefix, each of the next three methods triggers a chat action and
     * returns its result: the join command, a group dismissal, and the leave command.
     */
    fun observeJoin(): Observable<Boolean> {
        return roomMessager.sendLiveCommand("join")
    }

    fun observeConnected(): Observable<Boolean> {
        return roomMessager.dismissGroup()
    }

    fun observeLeave(): Observable<Boolean> {
        return roomMessager.sendLiveCommand("leave")
    }

    /**
     * The three custom-message observers each keep only messages whose cmd exactly equals
     * "refuse", "accept" or "kickedoff".
     */
    fun observeRefuse(): Observable<MemberEventMessage> {
        return roomMessager.observeCustomMessages()
            .filter {
                RefuseFilter.test(it)
            }
    }

    fun observeAnchorAccept(): Observable<MemberEventMessage> {
        return roomMessager.observeCustomMessages()
            .filter {
                LiveCmdAcceptFilter.test(it)
            }
    }

    fun observeKickedOff(): Observable<MemberEventMessage> {
        return roomMessager.observeCustomMessages()
            .filter {
                KickedOffFilter.test(it)
            }
    }

    fun observeRoomMessages(): Observable<LiveChatMessage> {
        return roomMessager.observeGroupMessages()
    }

    fun sendCustomMessage(msg: String): Observable<LiveChatMessage> {
        return roomMessager.sendGroupMessage(msg)
    }

    /**
     * Only events whose userId equals the room's teacher id pass, and they are delivered on ui.
     */
    fun observeAnchorEnterOrExit(): Observable<UserEnterEvent> {
        return trtcRoom.userEnterSubject
            .filter { it.userId == ownerId }
            .observeOn(ui)
    }

    /**
     * This keeps events that are neither from the owner nor from an id containing "desk", which is
     * the complement of the anchor and desk observers combined. An owner id that contains "desk"
     * passes both of those observers.
     */
    fun observeNonDeskEnterOrExit(): Observable<UserEnterEvent> {
        return trtcRoom.userEnterSubject
            .filter { it.userId != ownerId && !it.userId.contains("desk") }
            .observeOn(ui)
    }

    fun observeAnchorStreamStatus(): Observable<UserVideoEvent> {
        return trtcRoom.videoAvailableSubject
            .filter { it.userId == ownerId }
            .observeOn(ui)
    }

    fun observeDeskEnterOrExit(): Observable<UserEnterEvent> {
        return trtcRoom.userEnterSubject
            .filter(DeskAnchorFilter)
            .observeOn(ui)
    }

    private object LiveCmdAcceptFilter : Predicate<MemberEventMessage> {

        override fun test(msg: MemberEventMessage): Boolean {
            return msg.cmd == "accept"
        }
    }

    private object RefuseFilter : Predicate<MemberEventMessage> {

        override fun test(msg: MemberEventMessage): Boolean {
            return msg.cmd == "refuse"
        }
    }

    private object KickedOffFilter : Predicate<MemberEventMessage> {

        override fun test(msg: MemberEventMessage): Boolean {
            return msg.cmd == "kickedoff"
        }
    }

    private object DeskAnchorFilter : Predicate<UserEnterEvent> {

        override fun test(event: UserEnterEvent): Boolean {
            return event.userId.contains("desk")
        }
    }
}
