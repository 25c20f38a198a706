/*
 * Turns a raw body into a ListResponse of dataClazz items. The text is read, and a missing or
 * non-array data field is replaced by an empty array. Gson then parses it with a type built from
 * dataClazz, and the result passes through ExceptionTransform. Malformed JSON throws inside map
 * and arrives as onError.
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
import org.json.JSONArray
import org.json.JSONObject

class ListDataTransformer<T>(private val dataClazz: Class<T>) : ObservableTransformer<ResponseBody, ListResponse<T>> {

    object BodyToStringMapper : Function<ResponseBody, String> {
        override fun apply(t: ResponseBody): String = t.string()
    }

    /**
     * 如果没有data字段，默认加上一个空的JSONArray
     */
    object EnsureListDataMapper : Function<String, String> {
        override fun apply(s: String): String {
            val obj = JSONObject(s)
            // optJSONArray is null when data is absent, JSON null or not an array, so
            // {"data":null} becomes {"data":[]} and items parses as an empty list.
            if (obj.optJSONArray("data") == null) {
                obj.put("data", JSONArray())
                return obj.toString()
            }
            return s
        }
    }

    override fun apply(upstream: Observable<ResponseBody>): ObservableSource<ListResponse<T>> {
        return upstream.map(BodyToStringMapper)
            .map(EnsureListDataMapper)
            .map {
                // The parameterized type lets Gson build dataClazz objects; with the raw class,
                // elements would come back as generic maps.
                val parameterizedType = TypeToken.getParameterized(ListResponse::class.java, dataClazz).type
                gson.fromJson<ListResponse<T>>(it, parameterizedType)
            }
            .compose(ExceptionTransform())
    }
}
