package app.network2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Ignores every event, including errors.
 */
open class EmptyObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable?) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable?) = Unit

    override fun onComplete() = Unit
}
