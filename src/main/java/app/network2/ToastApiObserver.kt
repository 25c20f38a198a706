/*
 * ApiObserver that ignores emitted items and lets the constructor flag decide whether errors are
 * toasted.
 */
package app.network2

import com.fentetia.core.network.exception.NetworkException

open class ToastApiObserver<T : Any>(private val toastError: Boolean = true) : ApiObserver<T>() {

    override fun shouldToast(e: NetworkException): Boolean = toastError

    override fun onNext(t: T) {}
}
