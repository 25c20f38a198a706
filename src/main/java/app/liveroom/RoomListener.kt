/*
 * Base TRTC callback listener that logs room events and routes both warnings and errors to
 * ErrorCodeHandler, so a matching code shows a message either way. It is open so TRTCRoomManager
 * can extend the user callbacks while calling super to keep this logging.
 */
package app.liveroom

import android.os.Bundle
import com.tencent.mars.xlog.Log
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics
import java.util.ArrayList

private const val TAG = "LiveRoom"

open class RoomListener : TRTCCloudListener() {

    override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {
        // Warnings go through the same code table as errors; codes it does not list reach its else
        // branch.
        ErrorCodeHandler.handleError(warningCode)
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        Log.e(TAG, "errorCode:$errCode,msg:$errMsg,extra:$extraInfo")
        ErrorCodeHandler.handleError(errCode)
    }

    //进入直播间
    override fun onEnterRoom(result: Long) {
        //result 为 进房耗时
        Log.i(TAG, "on enter room:$result")
    }

    //离开直播间
    override fun onExitRoom(reason: Int) {
        Log.i(TAG, "on exit room")
    }

    //进入房间
    override fun onRemoteUserEnterRoom(userId: String?) {
        Log.d(TAG, "on user enter,user id:$userId")
    }

    //离开房间
    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        Log.i(TAG, "on user exit, user id:$userId")
    }

    override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
        Log.i(TAG, "on user sub stream available, user id:$userId available:$available")
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        Log.i(TAG, "on user video available, user id:$userId available:$available")
    }

    override fun onUserAudioAvailable(userId: String?, avaliable: Boolean) {
        Log.i(TAG, "on user audio available, user id:$userId available:$avaliable")
    }

    //网络状态
    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
    }

    /**
     * Network quality and statistics callbacks are overridden with empty bodies, so these reports
     * are ignored.
     */
    override fun onStatistics(statics: TRTCStatistics?) {
    }
}
