package common

import android.content.Context
import android.os.Vibrator
import app.ui.ext.AppContext

/**
 * Vibrates in a repeating ring pattern while an incoming call waits for an answer; stop ends it.
 */
object CallAlert {

    /**
     * Alternates off and on in milliseconds: start at once, vibrate 1000, pause 1000.
     */
    private val pattern = longArrayOf(0, 1000, 1000)

    /**
     * Looked up on every access; when null, start and stop do nothing.
     */
    private val vibrator: Vibrator?
        get() = AppContext.requireAppContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    @Suppress("DEPRECATION")
    fun start() {
        // Index 0 repeats the whole pattern until cancel.
        vibrator?.vibrate(pattern, 0)
    }

    fun stop() {
        vibrator?.cancel()
    }
}
