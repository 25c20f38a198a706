/*
 * Observer for RxJava 2 and 3 that discards every signal, errors included, when only a
 * subscription is needed.
 */
package app.network2

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class EmptyObserver<T : Any> : Observer<T>, io.reactivex.rxjava3.core.Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) = Unit

    override fun onComplete() = Unit
}
