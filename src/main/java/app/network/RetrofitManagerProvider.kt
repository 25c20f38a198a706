package app.network

/**
 * Defers fetching the singleton until the first getManager call, then reuses that same instance.
 */
private val lazyManager = lazy { RetrofitManager.getInstance() }

fun getManager(): RetrofitManager {
    return lazyManager.value
}
