package app.ui.ext

import app.message.CustomerMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

val gson = Gson()

/**
 * T must be a non-generic class, because T::class.java loses its type arguments.
 */
inline fun <reified T> String.toBean(): T = gson.fromJson(this, T::class.java)

fun <T> String.toBean(type: Type): T = gson.fromJson<T>(this, type)

inline fun <reified T> String.toCustomMsgBean(): T {
    // Builds CustomerMessage<T> at runtime, since erasure would otherwise leave data as a map. The
    // !! throws when data is absent.
    val mapType = TypeToken.getParameterized(CustomerMessage::class.java, T::class.java).type
    return gson.fromJson<CustomerMessage<T>>(this, mapType).data!!
}

inline fun Any.toJson(): String = gson.toJson(this)

/**
 * The shared Gson and its helpers under one name, as the callers write them (JsonUtils.gson).
 */
object JsonUtils {
    val gson: Gson get() = app.ui.ext.gson
    fun toJson(any: Any): String = any.toJson()
}
