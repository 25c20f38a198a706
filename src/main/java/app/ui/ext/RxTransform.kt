/*
 * Extension helpers for RxJava Observables. The convert functions feed a raw ResponseBody stream
 * through a network transformer via compose. The scheduler helpers move subscription work onto the
 * IO pool and deliver results on the Android main thread.
 */
package app.ui.ext

import okhttp3.ResponseBody
import app.network2.BaseResponse
import app.network2.DataResponse
import app.network2.ListResponse
import app.network2.BaseResponseTransformer as MiniNetworkTransform
import app.network2.SingleDataTransformer as NetworkTransform
import app.network2.ListDataTransformer as PagerNetworkTransform
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Shared schedulers used by the helpers below.
 */
val io: Scheduler = Schedulers.io()

val ui: Scheduler = AndroidSchedulers.mainThread()

fun Observable<ResponseBody>.convert(): Observable<BaseResponse> {
    return compose(MiniNetworkTransform())
}

/**
 * The reified T hands its runtime class to the transformer, which erasure would otherwise hide, so
 * callers must name a concrete element type.
 */
inline fun <reified T> Observable<ResponseBody>.convertPager(): Observable<ListResponse<T>> {
    return compose(PagerNetworkTransform(T::class.java))
}

inline fun <reified T>Observable<ResponseBody>.convertSimple(): Observable<DataResponse<T>> {
    return compose(NetworkTransform(T::class.java))
}

/**
 * subscribeOn moves the upstream subscription to io wherever it appears in the chain, while
 * observeOn moves only the steps after it onto the main thread.
 */
fun <T : Any> Observable<T>.simpleScheduler(): Observable<T> {
    return this.subscribeOn(io)
        .observeOn(ui)
}

// Lets only the first event of every 500 ms window through, delivered on the UI thread.
fun <T : Any> Observable<T>.throttleEvents(): Observable<T> {
    return this.throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(ui)
}
