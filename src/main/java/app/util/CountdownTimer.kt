package app.util

import app.ui.ext.uiScheduler
import java.util.concurrent.TimeUnit

class CountdownTimer {

    private var disposable: gk.f_2? = null

    fun dispose() {
        disposable?.let {
            if (!it.d()) {
                it.s()
            }
        }
    }

    /**
     * Emits time, time-1, ... every second on uiScheduler; e.g. 3 gives 3, 2, 1, 0, then disposes.
     */
    fun startCountdown(time: Int): fk.i0_2<Int> {
        var remainingTime = time
        // Starts at once with zero delay, so the first value is the full time.
        return fk.i0_2.E3(0L, 1L, TimeUnit.SECONDS)
            .E4(uiScheduler)
            .p2 { disposable = it }
            .c4 { return@c4 remainingTime-- }
            .o2 { if (it <= 0) dispose() }
    }

}
