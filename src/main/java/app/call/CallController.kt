/*
 * Bridges one call with targetId onto the shared TRTCCalling instance. UI code drives the call
 * through the forwarding methods (startCall or accept, then camera, mic, speaker and view setup,
 * then hangUp or reject). The delegate registered in init turns engine callbacks into relay
 * emissions that screens subscribe to. Because the engine comes from sharedInstance, the delegate
 * stays attached until removeListener is called, so that call belongs at the end of the
 * controller's life.
 */
package app.call

import com.tencent.mars.xlog.Log
import com.tencent.rtmp.ui.TXCloudVideoView

import io.reactivex.rxjava3.core.Observable

import app.ui.ext.AppContext
import com.fentetia.xbx.R
import com.tencent.liteav.trtccalling.model.TRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate

class CallController(private val targetId: String) {

    /**
     * Emits the id of each user who joins. PublishRelay delivers only to current subscribers and
     * never completes or errors, so subscribe before starting the call.
     */
    val enterSubject = com.jakewharton.rxrelay3.PublishRelay.create<String>()

    val exitSubject = com.jakewharton.rxrelay3.PublishRelay.create<String>()

    /**
     * Emits once for each ending the engine reports as no response, cancel, timeout, busy or
     * reject. The value is the user id, or an empty string when the callback has none; onCallEnd
     * does not emit here.
     */
    val endSubject = com.jakewharton.rxrelay3.PublishRelay.create<String>()

    /**
     * ReplayRelay keeps every state since creation, so a late subscriber still learns which users'
     * video is on. It is exposed only as Observable, so outside code cannot push values.
     */
    private val videoAvailableRelay = com.jakewharton.rxrelay3.ReplayRelay.create<UserVideoState>()
    val videoAvailable: Observable<UserVideoState>
        get() = videoAvailableRelay

    private val call = TRTCCalling.sharedInstance(AppContext.requireAppContext())

    private val callListener = object : TRTCCallingDelegate() {
        override fun onUserLeave(userId: String?) {
            Log.i("XBX-Call", "$userId exit")
            // Null or empty ids are dropped rather than emitted.
            if (!userId.isNullOrEmpty()) {
                exitSubject.accept(userId)
            }
        }

        override fun onUserEnter(userId: String?) {
            Log.i("XBX-Call", "$userId enter")
            if (!userId.isNullOrEmpty()) {
                enterSubject.accept(userId)
            }
        }

        override fun onCallEnd() {
            Log.i("XBX-Call", "call end")
        }

        override fun onNoResp(userId: String?) {
            Log.i("XBX-Call", "$userId noResp")
            AppContext.showToast(R.string.trtccalling_toast_user_not_response)
            endSubject.accept(userId ?: "")
        }

        override fun onCallingCancel() {
            Log.i("XBX-Call", "onCallingCancel")
            AppContext.showToast(R.string.trtccalling_toast_user_cancel)
            endSubject.accept("")
        }

        override fun onReject(userId: String?) {
            Log.i("XBX-Call", "$userId reject")
            // With a null or empty id, no toast is shown and endSubject does not fire.
            if (!userId.isNullOrEmpty()) {
                AppContext.showToast(R.string.trtccalling_toast_user_reject)
                endSubject.accept(userId)
            }
        }

        override fun onUserVideoAvailable(userId: String?, isVideoAvailable: Boolean) {
            Log.i("XBX-Call", "$userId video available")
            // A null id is dropped; otherwise each change, on or off, is recorded.
            userId?.let {
                videoAvailableRelay.accept(UserVideoState(it, isVideoAvailable))
            }
        }

        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>?) {
        }

        override fun onCallingTimeout() {
            Log.i("XBX-Call", "calling timeout")
            AppContext.showToast(R.string.trtccalling_toast_user_timeout)
            endSubject.accept("")
        }

        override fun onLineBusy(userId: String?) {
            Log.i("XBX-Call", "$userId line busy")
            AppContext.showToast(R.string.trtccalling_toast_user_busy)
            endSubject.accept(userId ?: "")
        }

        override fun onError(code: Int, msg: String?) {
            Log.e("XBX-Call", "onError -> code:$code, msg -> $msg")
        }
    }

    init {
        call.addDelegate(callListener)
    }

    fun startCall(isAudio: Boolean) {
        // isAudio true selects TYPE_AUDIO_CALL, and false selects TYPE_VIDEO_CALL.
        call.call(targetId, if (isAudio) TRTCCalling.TYPE_AUDIO_CALL else TRTCCalling.TYPE_VIDEO_CALL)
    }

    fun accept() {
        call.accept()
    }

    fun closeCamera() {
        call.closeCamera()
    }

    fun hangUp() {
        call.hangup()
    }

    fun setCameraFacing(isFrontCamera: Boolean) {
        call.switchCamera(isFrontCamera)
    }

    fun setMicMute(isMute: Boolean) {
        call.setMicMute(isMute)
    }

    fun setHandsFree(isHandsFree: Boolean) {
        call.setHandsFree(isHandsFree)
    }

    /**
     * block is invoked once, at call time, to supply the view the camera renders into.
     */
    fun startLocalPreview(isFrontCamera: Boolean, block: ()-> TXCloudVideoView) {
        call.openCamera(isFrontCamera, block())
    }

    fun reject() {
        call.reject()
    }

    fun startRemoteView(userId: String, block: ()-> TXCloudVideoView) {
        call.startRemoteView(userId, block())
    }

    fun stopRemoteView(userId: String) {
        call.stopRemoteView(userId)
    }

    fun setLocalView(block: ()-> TXCloudVideoView) {
        call.updateLocalView(block())
    }

    fun setRemoteView(userId: String, streamType: Int, block: ()-> TXCloudVideoView) {
        call.updateRemoteView(userId, streamType, block())
    }

    fun removeListener() {
        call.removeDelegate(callListener)
    }
}
