/*
 * Process-wide singleton that holds the Retrofit set by ApiClient.initRetrofit; create builds
 * service proxies from it.
 */
package app.network

import retrofit2.Retrofit

class RetrofitManager private constructor() {
    /**
     * Set by ApiClient.initRetrofit; create throws until it is set.
     */
    internal lateinit var retrofit: Retrofit

    fun <T : Any> create(service: Class<T>): T {
        if (!this::retrofit.isInitialized) {
            throw Exception("init retrofit first.")
        }
        return retrofit.create(service)
    }

    class RetrofitManagerHolder {
        companion object {
            /**
             * Created when the holder's companion is first used, so the JVM's class initialization
             * makes the lazy creation thread-safe.
             */
            private val INSTANCE = RetrofitManager()
            fun getInstance() = INSTANCE
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): RetrofitManager {
            return RetrofitManagerHolder.getInstance()
        }
    }
}
