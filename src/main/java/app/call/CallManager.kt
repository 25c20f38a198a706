package app.call

import app.push.PushNotifier
import app.ui.ext.AppContext

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mars.xlog.Log

import user.LocalUserInfo

import usersign.TxUserSign

object CallManager {

    private val callService = PushNotifier()

    /**
     * Each override calls super before clearing the call notification, so any base handling still
     * runs first.
     */
    private val listener = object : hf.b_2() {
        override fun a() {
            super.a()
            resetService()
        }

        override fun b(userId: String?) {
            super.b(userId)
            resetService()
        }

        override fun c(userId: String?) {
            super.c(userId)
            resetService()
        }

        override fun g(userId: String?) {
            super.g(userId)
            resetService()
        }

        // A null sponsor leaves no one to show, so nothing is launched.
        override fun i(sponsor: String?, userIdList: MutableList<String>?, isFromGroup: Boolean, callType: Int) {
            Log.d("XBX-Call", "onInvited, sponsor:$sponsor, userIdList:$userIdList, isFromGroup:$isFromGroup, callType:$callType")
            super.i(sponsor, userIdList, isFromGroup, callType)
            sponsor?.let { startInviteCall(it, userIdList, isFromGroup, callType) }
        }

        override fun l() {
            super.l()
            resetService()
        }
    }

    private fun resetService() {
        callService.cancelCallNotification()
    }

    /**
     * @param sponsor id
     * @param callType 1:audio mode/ 2:video mode
     */
    private fun startInviteCall(sponsor: String, inviteeList: MutableList<String>?, isGroup: Boolean, callType: Int) {
        // Group invitations are ignored; only one-to-one invites start the call notification.
        if (isGroup) {
            return
        }
        callService.launchCall(sponsor, callType)
    }

    fun login() {
        hf.a_2.p(AppContext.requireAppContext()).let {
            val userSign = TxUserSign.getUserSign()
            val userId = LocalUserInfo.me.userId
            // The listener is attached only in the success callback, so a failed login leaves
            // invitations unhandled.
            it.i(1400515462, userId, userSign, TrtcLoginCallback(it))
        }
    }

    private fun attachCallListener(call: hf.a_2) {
        Log.d("XBX-Call", "trtc 添加信令回调")
        V2TIMManager.getMessageManager().let {
            call.b(listener)
        }
    }

    /**
     * Removes the same listener object attached after login; removal has no effect on other
     * listeners.
     */
    fun removeCallListener() {
        val call = hf.a_2.p(AppContext.requireAppContext())
        call.m(listener)
    }

    class TrtcLoginCallback(private val call: hf.a_2): hf.a_2.a_3 {
        override fun onError(errCode: Int, errMsg: String?) {
            Log.e("XBX-Call","trtc login error. code:$errCode, msg:$errMsg")
        }

        override fun onSuccess() {
            attachCallListener(call)
            Log.d("XBX-Call","trtc login success")
        }
    }
}
