/*
 * Logs the current user into the shared TRTCCalling instance and then watches it for incoming
 * calls. login() passes a TrtcLoginCallback, and only its onSuccess attaches the delegate, so
 * invitations are ignored until login succeeds. An invitation launches a call notification through
 * the single PushNotifier. Cancel, busy, reject, no response and timeout each cancel that
 * notification.
 */
package app.call

import app.push.PushNotifier
import app.ui.ext.AppContext

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mars.xlog.Log

import app.auth.LocalUserInfo

import usersign.TxUserSign
import com.tencent.liteav.trtccalling.model.TRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate

object CallManager {

    private val callService = PushNotifier()

    private val listener = object : TRTCCallingDelegate() {
        override fun onCallingCancel() {
            super.onCallingCancel()
            resetService()
        }

        override fun onLineBusy(userId: String?) {
            super.onLineBusy(userId)
            resetService()
        }

        override fun onReject(userId: String?) {
            super.onReject(userId)
            resetService()
        }

        override fun onNoResp(userId: String?) {
            super.onNoResp(userId)
            resetService()
        }

        override fun onInvited(sponsor: String?, userIdList: MutableList<String>?, isFromGroup: Boolean, callType: Int) {
            Log.d("XBX-Call", "onInvited, sponsor:$sponsor, userIdList:$userIdList, isFromGroup:$isFromGroup, callType:$callType")
            super.onInvited(sponsor, userIdList, isFromGroup, callType)
            // Invitations without a sponsor id are dropped.
            sponsor?.let { startInviteCall(it, userIdList, isFromGroup, callType) }
        }

        override fun onCallingTimeout() {
            super.onCallingTimeout()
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
        // Group invitations launch nothing. Only one-to-one calls reach the notifier, with
        // callType passed through unchanged.
        if (isGroup) {
            return
        }
        callService.launchCall(sponsor, callType)
    }

    fun login() {
        // The user id comes from LocalUserInfo.me and the signature from TxUserSign, both read at
        // the moment login is called.
        TRTCCalling.sharedInstance(AppContext.requireAppContext()).let {
            val userSign = TxUserSign.getUserSign()
            val userId = LocalUserInfo.me.userId
            it.login(1400515462, userId, userSign, TrtcLoginCallback(it))
        }
    }

    private fun attachCallListener(call: TRTCCalling) {
        Log.d("XBX-Call", "trtc 添加信令回调")
        V2TIMManager.getMessageManager().let {
            call.addDelegate(listener)
        }
    }

    /**
     * Detaches the same delegate instance that attachCallListener added, so incoming calls stop
     * producing notifications.
     */
    fun removeCallListener() {
        val call = TRTCCalling.sharedInstance(AppContext.requireAppContext())
        call.removeDelegate(listener)
    }

    class TrtcLoginCallback(private val call: TRTCCalling): TRTCCalling.ActionCallBack {
        override fun onError(errCode: Int, errMsg: String?) {
            // A failed login is only logged, so the delegate is never attached and incoming calls
            // are not surfaced.
            Log.e("XBX-Call","trtc login error. code:$errCode, msg:$errMsg")
        }

        override fun onSuccess() {
            attachCallListener(call)
            Log.d("XBX-Call","trtc login success")
        }
    }
}
