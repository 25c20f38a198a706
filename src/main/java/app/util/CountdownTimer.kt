/*
 * Counts down once per second on the UI scheduler: time=3 emits 3, 2, 1, 0, and after the 0 the
 * stored subscription is disposed, so no onComplete follows.
 */
package app.util

import app.ui.ext.ui as uiScheduler
import java.util.concurrent.TimeUnit

class CountdownTimer {

    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    fun dispose() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun startCountdown(time: Int): io.reactivex.rxjava3.core.Observable<Int> {
        var remainingTime = time
        return io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(uiScheduler)
            .doOnSubscribe { disposable = it }
            .map { return@map remainingTime-- }
            .doOnNext { if (it <= 0) dispose() }
    }

}
