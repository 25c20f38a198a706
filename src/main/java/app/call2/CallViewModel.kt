/*
 * Wraps a CallController for the user given at construction and exposes its actions and event
 * streams to the call screen. Nearly every method forwards straight to the controller. The
 * exception is the call status: it lives in this class's own subject, and only setCallStatus feeds
 * it. The controller's listener is detached in onCleared, when the ViewModel is discarded.
 */
package app.call2

import androidx.lifecycle.ViewModel
import app.call.CallController
import app.call.CallState
import app.call.UserVideoState
import app.im.IMUserInfo
import com.tencent.rtmp.ui.TXCloudVideoView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CallViewModel(val user: IMUserInfo) : ViewModel() {

    private val callManager = CallController(user.userId)
    /**
     * A BehaviorSubject replays the latest status to each new subscriber, so a screen that
     * subscribes late still gets the current state; before the first setCallStatus it emits
     * nothing.
     */
    private val callStatus = BehaviorSubject.create<CallState>()

    /**
     * Removes the controller's listener when the ViewModel's scope ends, so the listener does not
     * stay registered past this instance.
     */
    override fun onCleared() {
        callManager.removeListener()
    }

    fun accept() {
        callManager.accept()
    }

    fun getCallStatus(): Observable<CallState> {
        return callStatus
    }

    fun hangUp() {
        callManager.hangUp()
    }

    fun startCall(isAudio: Boolean) {
        callManager.startCall(isAudio)
    }

    fun setMute(isMute: Boolean) {
        callManager.setMicMute(isMute)
    }

    fun onUserEnter(): Observable<String> {
        return callManager.enterSubject
    }

    fun onUserExit(): Observable<String> {
        return callManager.exitSubject
    }

    fun onUserReject(): Observable<String> {
        return callManager.endSubject
    }

    fun startLocalView(isFrontCamera: Boolean, block: () -> TXCloudVideoView) {
        callManager.startLocalPreview(isFrontCamera, block)
    }

    fun reject() {
        callManager.reject()
    }

    fun closeCamera() {
        callManager.closeCamera()
    }

    fun setHandsFree(handsFree: Boolean) {
        callManager.setHandsFree(handsFree)
    }

    fun startRemoteView(userId: String, block: () -> TXCloudVideoView) {
        callManager.startRemoteView(userId, block)
    }

    fun stopRemoteView(userId: String) {
        callManager.stopRemoteView(userId)
    }

    fun switchCamera(frontCamera: Boolean) {
        callManager.setCameraFacing(frontCamera)
    }

    /**
     * Nothing else in this class pushes to callStatus, so getCallStatus subscribers see only the
     * values passed here.
     */
    fun setCallStatus(status: CallState) {
        callStatus.onNext(status)
    }

    fun setLocalView(block: () -> TXCloudVideoView) {
        callManager.setLocalView(block)
    }

    /**
     * The Int is passed to setRemoteView unchanged as the stream type for that user's view.
     */
    fun startRemoteViewWithStreamType(userId: String, param: Int, block: () -> TXCloudVideoView) {
        callManager.setRemoteView(userId, param, block)
    }

    fun getCallEvents(): Observable<UserVideoState> {
        return callManager.videoAvailable
    }
}
