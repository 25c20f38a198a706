package app.common

import android.media.Ringtone
import android.media.RingtoneManager
import app.ui.ext.AppContext

object RingtonePlayer {

    /**
     * Created on first use with the system default ringtone, then reused by both play and stop.
     */
    @get:JvmName("lazyRingtone")
    private val ringtone by lazy {
        val defaultUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        RingtoneManager.getRingtone(AppContext.requireAppContext(), defaultUri)
    }

    private fun getRingtone(): Ringtone? {
        return ringtone
    }

    fun play() {
        // Checking isPlaying keeps repeated calls from restarting the ringtone.
        if (getRingtone()?.isPlaying == false) {
            getRingtone()?.play()
        }
    }

    fun stop(){
        if (getRingtone()?.isPlaying == true) {
            getRingtone()?.stop()
        }
    }
}
