package app.network

import an.b_2
import an.c0_2
import an.e0_2
import an.g0_2
import an.i0_2
import app.http.headers.HeaderInterceptor
import com.tencent.mars.xlog.Log
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * 构造函数私有化代表的是 不允许其他类直接创建对象
 * 即:要使用这个类 只能 使用 @ApiClientBuilder
 * 而不是直接 构造实例
 */
class ApiClient private constructor(private val builder: ApiClientBuilder) {

    companion object {
        private const val TAG = "ApiClient"

        // Kotlin 没有 static,统一放在 companion object
        private val baseUrl = config.apiUrl

    }


    /**
     * Must run before any RetrofitManager.create call; calling again replaces the shared Retrofit
     * for later creations.
     */
    fun initRetrofit() {

        // Builds the client with three 30 second timeouts and the builder's header interceptor.
        val client = c0_2.a_2()
            .j0(30L, TimeUnit.SECONDS)
            .R0(30L, TimeUnit.SECONDS)
            .k(30L, TimeUnit.SECONDS)
            .e(object : b_2 {
                // Returning null sends no retried request, so the failing response is kept as is
                // after the token callback runs.
                override fun a(chain: i0_2?, arg: g0_2): e0_2? {
                    Log.w(TAG, "Token 无效，Token 会被清除")
                    // tokenProvider may be null, in which case nothing is cleared here.
                    builder.tokenProvider?.invoke()
                    return null
                }
            })
            .c(HeaderInterceptor(builder.headers))
            .c(sn.a_2().apply {
                // Logging level NONE keeps request and response bodies out of the log.
                e(sn.a_2.a_3.NONE)
            })
            .f()

        val retrofits = Retrofit.Builder()
            .baseUrl(baseUrl)
            .b(eo.a_2.f())
            .a(`do`.g_2.d())
            .j(client)
            .build()

        val retrofitsManager = RetrofitManager.getInstance()
        // Publishes the built Retrofit to the singleton that create() checks.
        retrofitsManager.retrofit = retrofits
    }

    // ================== Builder ================

    class ApiClientBuilder {

        /**
         * Later keys overwrite earlier ones, so the last addHeader or addHeaders for a key wins.
         */
        val headers = HashMap<String, String>()
        var tokenProvider: (() -> Unit?)? = null

        fun build(): ApiClient {
            return ApiClient(this)
        }

        fun addHeader(key: String, value: String): ApiClientBuilder {
            headers[key] = value
            return this
        }

        fun addHeaders(map: Map<String, String>): ApiClientBuilder {

            headers.putAll(map)
            return this
        }

        /**
         * Replaces any previously set provider; only one callback is kept.
         */
        fun withTokenProvider(block: () -> Unit?): ApiClientBuilder {
            tokenProvider = block
            return this
        }
    }


}
