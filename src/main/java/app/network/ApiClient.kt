/*
 * Builds an OkHttp client and a Retrofit for the active ServerConfig's API URL, then stores that
 * Retrofit in the RetrofitManager singleton. A caller adds headers and an optional token callback
 * to ApiClientBuilder, calls build(), and then calls initRetrofit(). RetrofitManager.create throws
 * until initRetrofit has run, and each later run replaces the stored Retrofit.
 */
package app.network

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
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


    fun initRetrofit() {

        val client = OkHttpClient.Builder()
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .authenticator(object : Authenticator {
                // OkHttp calls this on a 401 response. After the token callback runs, returning
                // null stops any retry and hands the 401 back to the caller.
                override fun authenticate(chain: Route?, arg: Response): Request? {
                    Log.w(TAG, "Token 无效，Token 会被清除")
                    builder.tokenProvider?.invoke()
                    return null
                }
            })
            .addInterceptor(HeaderInterceptor(builder.headers))
            .addInterceptor(okhttp3.logging.HttpLoggingInterceptor().apply {
                // With level NONE this interceptor logs nothing.
                setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE)
            })
            .build()

        val retrofits = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

        val retrofitsManager = RetrofitManager.getInstance()
        retrofitsManager.retrofit = retrofits
    }

    // ================== Builder ================

    class ApiClientBuilder {

        /**
         * Given to HeaderInterceptor when initRetrofit runs; if the same key is added twice, the
         * last value is kept.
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

        /**
         * Entries in map overwrite any existing headers that have the same key.
         */
        fun addHeaders(map: Map<String, String>): ApiClientBuilder {

            headers.putAll(map)
            return this
        }

        fun withTokenProvider(block: () -> Unit?): ApiClientBuilder {
            tokenProvider = block
            return this
        }
    }


}
