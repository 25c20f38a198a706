/*
 * OkHttp interceptor that copies every configured header with a non-empty key and value onto each
 * request. When a login token is stored, it also adds that token as an auth header.
 */
package app.http.headers

import okhttp3.Interceptor
import okhttp3.Response
import android.text.TextUtils
import app.auth.LocalUserInfo

class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        //headers
        headers.forEach { (key, value) ->
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.header(key, value)
            }
        }
        //userLoginToken
        if (LocalUserInfo.getLoginToken().isNotEmpty()) {
            // header() replaces any header with the same name, so the token overrides a configured
            // entry with this key.
            builder.header("XingAuthToken", "AcmeCloud ${LocalUserInfo.getLoginToken()}")
        }
        return chain.proceed(builder.build())
    }
}
