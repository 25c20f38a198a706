/*
 * Drives one TRTC live room through the shared TRTCCloud instance. enterRoom joins as audience and
 * installs a listener that pushes remote enter/leave and video availability into two replay
 * relays, while startAnchorPreview and startPublishing make the local user a publishing anchor.
 * The role field tells leaveRoom whether anchor state must be dropped first. Call destroy last,
 * since it releases the shared instance.
 */
package app.liveroom

import app.ui.ext.AppContext
import app.auth.LocalUserInfo
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.jakewharton.rxrelay3.ReplayRelay
import usersign.TxUserSign

class TRTCRoomManager() {

    private val trtcCloud = TRTCCloud.sharedInstance(AppContext.requireAppContext())

    /**
     * ReplayRelay keeps every event and replays it to each new subscriber, so a late observer
     * still sees users who entered earlier, including ones that later left.
     */
    val userEnterSubject: ReplayRelay<UserEnterEvent> = ReplayRelay.create()
    val videoAvailableSubject : ReplayRelay<UserVideoEvent> = ReplayRelay.create()

    private var cameraEnabled = true
    //默认角色为观众角色
    private var role = TRTCCloudDef.TRTCRoleAudience

    private fun leaveRoom(){
        // Only startAnchorPreview sets the anchor role; in that case local audio, preview and
        // publishing are stopped before exiting.
        if (role == TRTCCloudDef.TRTCRoleAnchor){
            switchToAudience()
            stopPublishing()
        }
        trtcCloud.exitRoom()
    }

    fun enterRoom(roomId: Int) {
        val appId = 0 // TRTC SdkAppId
        val userSign = TxUserSign.getUserSign()
        val selfModel = LocalUserInfo
        val userId = selfModel.userId

        val param = TRTCCloudDef.TRTCParams().apply {
            this.sdkAppId = appId
            this.roomId = roomId
            this.userId = userId
            this.userSig = userSign
            // Every join starts as audience regardless of the role field; startAnchorPreview
            // switches later.
            this.role = TRTCCloudDef.TRTCRoleAudience
        }

        trtcCloud.setListener(object : RoomListener() {

            override fun onRemoteUserEnterRoom(userId: String?) {
                super.onRemoteUserEnterRoom(userId)
                // Callbacks with a null userId are dropped, so relay events always carry a
                // non-null id.
                userId?.let {
                    userEnterSubject.accept(UserEnterEvent(it,true))
                }
            }

            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
                super.onRemoteUserLeaveRoom(userId, reason)
                userId?.let {
                    userEnterSubject.accept(UserEnterEvent(it,false))
                }
            }

            override fun onUserVideoAvailable(userId: String?, available: Boolean) {
                super.onUserVideoAvailable(userId, available)
                userId?.let {
                    videoAvailableSubject.accept(UserVideoEvent(userId,available))
                }
            }
        })

        trtcCloud.enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
    }

    /**
     * 开启麦克风，默认发送声音到远端
     */
    fun setAudioEnabled(openAudio: Boolean) {
        // The flag is inverted for the mute API: setAudioEnabled(true) calls
        // muteLocalAudio(false).
        trtcCloud.muteLocalAudio(!openAudio)
    }

    /**
     * 设置摄像头状态
     */
    fun setCameraEnabled(openCamera: Boolean) {
        trtcCloud.muteLocalVideo(!openCamera)
    }

    fun destroy() {
        //解除可能还存在的回调
        trtcCloud.setListener(null)
        leaveRoom()
        TRTCCloud.destroySharedInstance()
    }

    ///////////////////////////////////////
    //////////  主播端和观众端交互
    ///////////////////////////////////////

    /**
     * 主播端开启预览画面：主要开启麦克风，摄像机并预览
     */
    fun startAnchorPreview(videoView: TXCloudVideoView) {
        role = TRTCCloudDef.TRTCRoleAnchor
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        trtcCloud.startLocalAudio()
        //默认打开前置摄像机
        trtcCloud.startLocalPreview(cameraEnabled, videoView)
    }

    /**
     * 主播端开始视频推流
     */
    fun startPublishing(streamId: String) {
        // 设置视频编码
        val encParam = TRTCCloudDef.TRTCVideoEncParam()

        encParam.videoResolution = 106 //480*270
        encParam.videoBitrate = 400
        encParam.videoFps = 15
        encParam.videoResolutionMode = 0

        // The encoder is configured before publishing starts so the stream uses these settings.
        trtcCloud.setVideoEncoderParam(encParam)
        trtcCloud.startPublishing(streamId, 0)
    }

    fun startRemoteView(userId: String, videoView: TXCloudVideoView?){
        trtcCloud.startRemoteView(userId, videoView)
    }

    /**
     * 主播端切换到观众端
     */
    fun switchToAudience() {
        // 切换到观众模式
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience)
        trtcCloud.stopLocalAudio()
        trtcCloud.stopLocalPreview()
    }

    fun stopRemoteView(userId: String) {
        trtcCloud.stopRemoteView(userId)
    }

    fun stopPublishing() {
        trtcCloud.stopPublishing()
    }
}
