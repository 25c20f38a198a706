/*
 * Turns a raw body into a DataResponse whose data is a dataClazz object. The text is read, and a
 * missing or null data field becomes an empty object. Gson then parses it with a type built from
 * dataClazz, and the result goes through ExceptionTransform. Input that is not a JSON object
 * throws in map and arrives as onError.
 */
package app.network2

import app.network.transform.ApiResultTransformer as ExceptionTransform
import app.ui.ext.gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import org.json.JSONObject

class SingleDataTransformer<T>(private val dataClazz: Class<T>) : ObservableTransformer<ResponseBody, DataResponse<T>> {

    object BodyToStringMapper : Function<ResponseBody, String> {
        override fun apply(t: ResponseBody): String = t.string()
    }

    /**
     * 如果没有data字段，默认加上一个空的JSONObject
     */
    object EnsureDataMapper : Function<String, String> {
        /**
         * isNull is true both when the key is missing and when it is JSON null, so both cases
         * get an empty object. For example {"code":"0"} becomes {"code":"0","data":{}}.
         */
        override fun apply(s: String): String {
            val obj = JSONObject(s)
            if (obj.isNull("data")) {
                obj.putOpt("data", JSONObject())
                return obj.toString()
            }
            // A present, non-null data value, even an array or a string, is passed on unchanged.
            return s
        }
    }

    override fun apply(upstream: Observable<ResponseBody>): ObservableSource<DataResponse<T>> {
        return upstream.map(BodyToStringMapper)
            .map(EnsureDataMapper)
            .map {
                // Built from dataClazz so that Gson fills data as T rather than as a generic map.
                val parameterizedType = TypeToken.getParameterized(DataResponse::class.java, dataClazz).type
                gson.fromJson<DataResponse<T>>(it, parameterizedType)
            }
            .compose(ExceptionTransform())
    }
}
