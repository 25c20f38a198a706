/*
 * Turns a raw OkHttp body into a BaseResponse. The body is read fully as text, parsed by Gson,
 * then passed through ExceptionTransform. Only code and message are mapped.
 */
package app.network2

import app.network.transform.ApiResultTransformer as ExceptionTransform
import app.ui.ext.gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

class BaseResponseTransformer : ObservableTransformer<ResponseBody, BaseResponse> {

    object BodyToStringMapper : Function<ResponseBody, String> {
        /**
         * string() reads the whole body and closes it, so the body can be consumed only once.
         */
        override fun apply(t: ResponseBody): String = t.string()
    }

    object JsonToBaseMapper : Function<String, BaseResponse> {
        override fun apply(s: String): BaseResponse {
            return gson.fromJson(s, BaseResponse::class.java)
        }
    }

    override fun apply(upstream: Observable<ResponseBody>): ObservableSource<BaseResponse> {
        return upstream.map(BodyToStringMapper).map(JsonToBaseMapper).compose(ExceptionTransform())
    }
}
