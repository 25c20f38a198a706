/*
 * Maps any throwable raised by a network call into a NetworkException that carries a string code
 * and a user-facing message from the app's string resources. toNetworkException tests the
 * throwable's type branch by branch and takes the first match. HTTP errors first try the server's
 * JSON error body and fall back to httpStatusError, which picks a message by HTTP status.
 * ErrorCode supplies the local codes, turned into strings, and HttpStatusCode the statuses
 * matched. Unmatched types get ErrorCode.UNKNOWN, with their own message when they have one.
 */
package app.network.transform

import android.net.ParseException
import app.core.R
import app.network2.ServerResult
import app.ui.ext.AppContext
import app.ui.ext.JsonUtils
import com.google.gson.JsonParseException
import com.fentetia.core.network.exception.ApiException
import com.fentetia.core.network.exception.NetworkException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLHandshakeException

object NetworkErrorMapper {
    /**
     * Converts throwable to Exception specific to network error.
     *
     * @param t Throwable to convert.
     * @return [Throwable] after conversion.
     */
    fun toNetworkException(t: Throwable?): Throwable {
        return when {
            // A null input still yields a NetworkException: it wraps a new Throwable holding the
            // unknown-error text and uses the NULL_POINTER code.
            t == null -> {
                val msg = AppContext.getString(R.string.network_error_unknown)
                NetworkException(Throwable(msg), ErrorCode.NULL_POINTER.toString(), msg)
            }
            t is UnknownHostException -> {
                val msg = AppContext.getString(R.string.network_error_unknown_host)
                NetworkException(t, ErrorCode.UNKNOWN_HOST.toString(), msg)
            }
            t is HttpException -> {
                val response = t.response()
                val errorBody = response?.errorBody()
                // The HTTP response or its error body can be absent; then only the status code is
                // left to build a message from.
                if (response == null || errorBody == null) {
                    httpStatusError(t)
                } else {
                    try {
                        // The body is read here as a string, which consumes it, so it cannot be
                        // read again later.
                        val content = errorBody.string()
                        val errorResult = JsonUtils.gson.fromJson<ServerResult>(content, ServerResult::class.java)
                        // The server code wins unless it is null or empty, then status is used.
                        // Example: {"status":"500","message":""} gives code "500".
                        var code = if (errorResult.code.isNullOrEmpty()) errorResult.status else errorResult.code
                        var msg = errorResult.message
                        if (msg.isNullOrEmpty()) {
                            // An empty message with code "500" gets the localized server-error
                            // text; any other code takes the body's error field, which may itself
                            // be null.
                            msg = if (code == "500")
                                AppContext.getString(R.string.network_error_server)
                            else
                                errorResult.error
                        }
                        // Null code or message becomes an empty string, never null.
                        NetworkException(t, code ?: "", msg ?: "")
                    } catch (e: Throwable) {
                        httpStatusError(t)
                    }
                }
            }
            // ApiException, as thrown by ApiResultTransformer's check, keeps the server's code and
            // message unchanged.
            t is ApiException -> NetworkException(t, t.code, t.msg)
            // Parse errors from Gson, org.json and android.net all share the PARSE code and one
            // message.
            t is JsonParseException || t is JSONException || t is ParseException -> {
                val msg = AppContext.getString(R.string.network_error_parse)
                NetworkException(t, ErrorCode.PARSE.toString(), msg)
            }
            t is ConnectException -> {
                val msg = AppContext.getString(R.string.network_error_connect)
                NetworkException(t, ErrorCode.CONNECT.toString(), msg)
            }
            t is SSLHandshakeException -> {
                val msg = AppContext.getString(R.string.network_error_ssl)
                NetworkException(t, ErrorCode.SSL.toString(), msg)
            }
            t is CertPathValidatorException -> {
                val msg = AppContext.getString(R.string.network_error_cert_path)
                NetworkException(t, ErrorCode.CERT_PATH.toString(), msg)
            }
            // Both the Apache connect timeout and the socket read timeout map to TIMEOUT.
            t is ConnectTimeoutException || t is SocketTimeoutException -> {
                val msg = AppContext.getString(R.string.network_error_timeout)
                NetworkException(t, ErrorCode.TIMEOUT.toString(), msg)
            }
            t is ClassCastException -> {
                val msg = AppContext.getString(R.string.network_error_class_cast)
                NetworkException(t, ErrorCode.CLASS_CAST.toString(), msg)
            }
            t is NullPointerException -> {
                val msg = AppContext.getString(R.string.network_error_null_pointer)
                NetworkException(t, ErrorCode.NULL_POINTER.toString(), msg)
            }
            else -> NetworkException(t, ErrorCode.UNKNOWN.toString(), t.message
                    ?: AppContext.getString(R.string.network_error_unknown))
        }
    }

    /**
     * Builds the fallback for HTTP errors whose body gave no usable result: code is always
     * ErrorCode.HTTP ("1003") and only msg varies with the status.
     */
    private fun httpStatusError(t: HttpException): NetworkException {
        val e = NetworkException(t, ErrorCode.HTTP.toString())
        // The status picks the message; for example 404 sets the not-found text and 503 the
        // service-unavailable text.
        when (t.code()) {
            HttpStatusCode.FOUND -> {
                e.msg = AppContext.getString(R.string.http_error_found)
            }
            HttpStatusCode.UNAUTHORIZED -> {
                e.msg = AppContext.getString(R.string.http_error_unauthorized)
            }
            HttpStatusCode.REQUEST_TIMEOUT -> {
                e.msg = AppContext.getString(R.string.http_error_request_timeout)
            }
            HttpStatusCode.EXPECTATION_FAILED -> {
                e.msg = AppContext.getString(R.string.http_error_expectation_failed)
            }
            HttpStatusCode.INTERNAL_SERVER_ERROR -> {
                e.msg = AppContext.getString(R.string.http_error_internal_server)
            }
            HttpStatusCode.FORBIDDEN -> {
                e.msg = AppContext.getString(R.string.http_error_forbidden)
            }
            HttpStatusCode.NOT_FOUND -> {
                e.msg = AppContext.getString(R.string.http_error_not_found)
            }
            HttpStatusCode.BAD_GATEWAY -> {
                e.msg = AppContext.getString(R.string.http_error_bad_gateway)
            }
            HttpStatusCode.SERVICE_UNAVAILABLE -> {
                e.msg = AppContext.getString(R.string.http_error_service_unavailable)
            }
            HttpStatusCode.GATEWAY_TIMEOUT -> {
                e.msg = AppContext.getString(R.string.http_error_gateway_timeout)
            }
            else -> {
                // Unlisted statuses, such as 418, use the HTTP reason phrase from the exception,
                // or the unknown-error text if there is none.
                val msg = t.message()
                e.msg = msg ?: AppContext.getString(R.string.network_error_unknown)
            }
        }
        return e
    }

    /**
     * Plain HTTP status numbers matched by httpStatusError against HttpException.code().
     */
    object HttpStatusCode {

        const val FOUND = 302

        /**
         * 验证错误
         */
        const val UNAUTHORIZED = 401

        /**
         * 被禁止访问
         */
        const val FORBIDDEN = 403

        const val NOT_FOUND = 404

        /**
         * 请求超时
         */
        const val REQUEST_TIMEOUT = 408

        /**
         * 服务器内部错误
         */
        const val INTERNAL_SERVER_ERROR = 500

        /**
         * 不正确的响应
         */
        const val BAD_GATEWAY = 502

        /**
         * 服务器不可用
         */
        const val SERVICE_UNAVAILABLE = 503

        /**
         * 网关超时
         */
        const val GATEWAY_TIMEOUT = 504

        /**
         * 预期的值
         */
        const val EXPECTATION_FAILED = 417
    }

    /**
     * Local error codes stored in NetworkException as strings via toString(), so TIMEOUT becomes
     * "1006".
     */
    object ErrorCode {
        // 未知的主机
        const val UNKNOWN_HOST = 1000

        // 解析错误
        const val PARSE = 1001

        // 连接失败
        const val CONNECT = 1002

        // HTTP状态错误
        const val HTTP = 1003

        // SSL错误
        const val SSL = 1005

        // 超时
        const val TIMEOUT = 1006

        // 证书验证的异常
        const val CERT_PATH = 1007

        // 类转换的异常
        const val CLASS_CAST = 1008

        // 未知错误
        const val UNKNOWN = 1009

        // 空指针
        const val NULL_POINTER = 1010
    }
}
