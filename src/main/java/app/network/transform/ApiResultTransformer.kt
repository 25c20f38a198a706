/*
 * Rx transformer that turns a response whose business code is not the success code into an error,
 * then sends every upstream error through NetworkErrorMapper so subscribers receive mapped
 * exceptions. The check runs in map before onErrorResumeNext, so the ApiException thrown by the
 * check is mapped too.
 */
package app.network.transform

import app.core.R
import app.network2.BaseResponse
import app.ui.ext.AppContext
import com.fentetia.core.network.exception.ApiException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function

class ApiResultTransformer<T : BaseResponse> : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream
                .map(ApiResultChecker())
                .onErrorResumeNext(ErrorResumer())
    }

    private class ApiResultChecker<T : BaseResponse> : Function<T, T> {
        override fun apply(response: T): T {
            // A missing code falls back to "-100", which never equals "000000", so a null code
            // always fails the check.
            val code = response.code ?: "-100"
            val message = response.message ?: AppContext.getString(R.string.network_error_unknown)
            // Only the exact string "000000" passes; for example "000001" throws ApiException
            // carrying the response message.
            if (code != "000000") {
                throw ApiException(code, message)
            }
            return response
        }
    }

    private class ErrorResumer<T : Any> : Function<Throwable, ObservableSource<out T>> {
        override fun apply(throwable: Throwable): ObservableSource<out T> {
            return Observable.error(NetworkErrorMapper.toNetworkException(throwable))
        }
    }
}
