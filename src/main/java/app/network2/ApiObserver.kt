/*
 * Base observer for network calls that can subscribe to both RxJava 2 and RxJava 3 sources. Items
 * go to onSuccess, and completion and most errors end in onFinish. onError handles the error
 * directly on the main thread and otherwise passes it to AppContext.post2. IM and payment
 * exceptions are recast as NetworkException, which may be toasted and is logged before onFinish.
 */
package app.network2

import app.ui.ext.AppContext
import com.tencent.mars.xlog.Log
import com.fentetia.core.common.exception.IMException
import com.fentetia.core.common.exception.PayException
import com.fentetia.core.network.exception.NetworkException
import errors.formatMsg
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

private const val TAG = "ApiObserver"

abstract class ApiObserver<T : Any> : Observer<T>, io.reactivex.rxjava3.core.Observer<T> {
    override fun onComplete() {
        onFinish()
    }

    /**
     * The disposable is not kept, so this observer cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) {}

    // The same observer serves RxJava 3 sources too.
    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}

    override fun onNext(t: T) {
        onSuccess(t)
    }

    open fun onSuccess(t: T) {}
    override fun onError(e: Throwable) {
        if (!AppContext.isMainThread()) {
            Log.f(TAG, "please use `Observable#observeOn(ui)` to switch current thread to UI thread !!!")
            AppContext.post2 { handleError(e) }
        } else {
            handleError(e)
        }
    }

    /**
     * Subclasses return false to keep a NetworkException off screen; it is still logged and
     * onFinish still runs.
     */
    open fun shouldToast(e: NetworkException): Boolean = true

    open fun onFinish() {}

    private fun handleNetworkError(e: NetworkException) {
        if (shouldToast(e)) {
            AppContext.showMessage(e.msg)
        }
        Log.e(TAG, "code: ${e.code} , msg -> ${e.msg}")
        onFinish()
    }

    private fun handleThrowable(e: Throwable) {
        if (e is IMException) {
            // The IMException code is turned into a string for NetworkException.
            handleNetworkError(NetworkException(e, e.code.toString(), e.formatMsg()))
        } else if (e is PayException) {
            handleNetworkError(NetworkException(e, e.code, e.formatMsg()))
        } else if (e is NetworkException) {
            // A 401 stops here, with no toast, no log and no onFinish call.
            if (e.code == "401") return
            handleNetworkError(e)
        } else {
            // Any other throwable skips the toast and the log and only calls onFinish.
            onFinish()
        }
    }

    private fun handleError(e: Throwable?) {
        if (e == null) {
            onFinish()
            return
        }
        handleThrowable(e)
    }
}
