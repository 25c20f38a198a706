package app.push3

import android.os.Build
import com.tencent.mars.xlog.Log

/**
 * Picks the phone maker's push channel for IM offline pushes. No vendor push service is present
 * here, so no channel registers and no token is handed to ImSessionManager.loginWithToken.
 */
class PushChannelSelector {

    /** The IM console's certificate id of the chosen channel; 0 while none is registered. */
    fun getVersionCode(): Long = 0L

    /**
     * This only logs the maker. Nothing registers, so getVersionCode stays 0.
     */
    fun register() {
        Log.i(TAG, "no vendor push channel for ${Build.MANUFACTURER}; offline push stays off")
    }

    /**
     * Nothing was registered, so there is nothing to release.
     */
    fun unregister() {}

    companion object {
        private const val TAG = "PushChannel"
    }
}
