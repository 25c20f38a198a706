package app.network

/**
 * Defers fetching the singleton until the first getManager call, then reuses that same instance.
 */
private val lazyManager = lazy { RetrofitManager.getInstance() }

fun getManager(): RetrofitManager {
    return lazyManager.value
}

/**
 * The lazily fetched manager under one name, as the callers write it
 * (RetrofitManagerProvider.getManager()).
 */
object RetrofitManagerProvider {
    val manager: RetrofitManager get() = lazyManager.value
    @JvmName("manager")
    fun getManager(): RetrofitManager = manager
}
