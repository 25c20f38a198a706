package app.call

import com.tencent.mars.xlog.Log
import com.tencent.rtmp.ui.TXCloudVideoView

import fk.i0_2

import app.ui.ext.AppContext

class CallController(private val targetId: String) {

    val enterSubject = sd.c_2.L8<String?>()

    val exitSubject = sd.c_2.L8<String?>()

    val endSubject = sd.c_2.L8<String?>()

    private val videoAvailableRelay = sd.e_2.M8<UserVideoState>()
    val videoAvailable: i0_2<UserVideoState>
        get() = videoAvailableRelay

    private val call = hf.a_2.p(AppContext.requireAppContext())

    /**
     * Events only reach this object after init registers it; removeListener must be called when
     * done so it stops feeding the subjects.
     */
    private val callListener = object : hf.b_2() {
        override fun e(userId: String?) {
            Log.i("XBX-Call", "$userId exit")
            if (!userId.isNullOrEmpty()) {
                exitSubject.j(userId)
            }
        }

        override fun j(userId: String?) {
            Log.i("XBX-Call", "$userId enter")
            if (!userId.isNullOrEmpty()) {
                enterSubject.j(userId)
            }
        }

        override fun h() {
            Log.i("XBX-Call", "call end")
        }

        // No-answer and line-busy forward userId as given, possibly null or empty, unlike reject,
        // which ends only for a non-empty id.
        override fun g(userId: String?) {
            Log.i("XBX-Call", "$userId noResp")
            AppContext.showToast(rg.b_2.q_2.Y)
            endSubject.j(userId)
        }

        override fun a() {
            Log.i("XBX-Call", "onCallingCancel")
            AppContext.showToast(rg.b_2.q_2.U)
            // Cancel and timeout carry no user, so an empty string marks the end event.
            endSubject.j("")
        }

        // A reject with a null or empty userId shows no toast and emits no end event.
        override fun c(userId: String?) {
            Log.i("XBX-Call", "$userId reject")
            if (!userId.isNullOrEmpty()) {
                AppContext.showToast(rg.b_2.q_2.S)
                endSubject.j(userId)
            }
        }

        // Events without a userId are dropped, since UserVideoState needs a non-null id.
        override fun f(userId: String?, isVideoAvailable: Boolean) {
            Log.i("XBX-Call", "$userId video available")
            userId?.let {
                videoAvailableRelay.j(UserVideoState(it, isVideoAvailable))
            }
        }

        override fun k(volumeMap: MutableMap<String, Int>?) {
        }

        override fun l() {
            Log.i("XBX-Call", "calling timeout")
            AppContext.showToast(rg.b_2.q_2.d0)
            endSubject.j("")
        }

        override fun b(userId: String?) {
            Log.i("XBX-Call", "$userId line busy")
            AppContext.showToast(rg.b_2.q_2.T)
            endSubject.j(userId)
        }

        override fun onError(code: Int, msg: String?) {
            Log.e("XBX-Call", "onError -> code:$code, msg -> $msg")
        }
    }

    init {
        call.b(callListener)
    }

    fun startCall(isAudio: Boolean) {
        // The call type is 1 for audio and 2 for video, matching the callType codes in
        // CallManager.
        call.c(targetId, if (isAudio) 1 else 2)
    }

    fun cancelCall() {
        call.a()
    }

    fun acceptCall() {
        call.d()
    }

    fun endCall() {
        call.h()
    }

    fun setCameraFacing(isFrontCamera: Boolean) {
        call.s(isFrontCamera)
    }

    fun setMicMute(isMute: Boolean) {
        call.o(isMute)
    }

    fun setHandsFree(isHandsFree: Boolean) {
        call.n(isHandsFree)
    }

    /**
     * The view block runs on every call, so it supplies a view each time a preview starts.
     */
    fun startLocalPreview(isFrontCamera: Boolean, block: ()-> TXCloudVideoView) {
        call.k(isFrontCamera, block())
    }

    fun stopLocalPreview() {
        call.l()
    }

    fun startRemoteView(userId: String, block: ()-> TXCloudVideoView) {
        call.q(userId, block())
    }

    fun stopRemoteView(userId: String) {
        call.r(userId)
    }

    fun setLocalView(block: ()-> TXCloudVideoView) {
        call.t(block())
    }

    fun setRemoteView(userId: String, streamType: Int, block: ()-> TXCloudVideoView) {
        call.u(userId, streamType, block())
    }

    fun removeListener() {
        call.m(callListener)
    }
}
