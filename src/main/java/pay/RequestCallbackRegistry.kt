/*
 * Maps integer request codes to PayCallbacks, so a payment result that arrives later can find the
 * callback that started it. Codes come from an atomic counter starting at 1 and live in a
 * concurrent map until removeCallback is called.
 */
package pay

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** 支付回调注册表，用于管理支付回调 */
object RequestCallbackRegistry {

    private val requestCounter = AtomicInteger()
    private val callbacks = ConcurrentHashMap<Int, PayCallback>()

    /** 获取下一个请求代码 */
    fun nextRequestCode(): Int = requestCounter.incrementAndGet()

    /** 获取指定请求代码的回调 */
    fun getCallback(key: Int): PayCallback? = callbacks[key]

    /** 添加回调到注册表 */
    fun putCallback(key: Int, callback: PayCallback?) {
        // A null callback is ignored and leaves any existing entry for the key unchanged.
        if (callback != null) {
            callbacks[key] = callback
        }
    }

    /** 根据请求代码删除回调 */
    fun removeCallback(key: Int) {
        callbacks.remove(key)
    }
}
