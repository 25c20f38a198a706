/*
 * Turns a numeric error or warning code from the room into a text and shows it through
 * AppContext.showMessage. Each branch picks one string resource, and codes not listed take the
 * else branch.
 */
package app.liveroom

import app.res.R
import app.ui.ext.AppContext

/**
 * 音视频中出现的异常，进行提示
 */
object ErrorCodeHandler {

    fun handleError(errorCode: Int) {
        val description = when (errorCode) {
            -3308 -> {
                AppContext.getString(R.string.f_err_cam_conflict)
            }
            -1319 -> { //未获得麦克风权限
                AppContext.getString(R.string.f_err_get_audio_perm)
            }
            -1316 -> {
                AppContext.getString(R.string.f_err_get_camera_perm)
            }
            -3301, -100013 -> {
                AppContext.getFormattedString(R.string.f_err_enter_room_failed, errorCode)
            }
            // Thirteen codes share this text, so the formatted code is what tells them apart, as
            // in the enter-room branch above.
            3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 5101, 1101, 5103, 1102, 2103 -> {
                AppContext.getFormattedString(R.string.f_err_get_host_failed, errorCode)
            }
            else -> ""
        }
        AppContext.showMessage(description)
    }
}
