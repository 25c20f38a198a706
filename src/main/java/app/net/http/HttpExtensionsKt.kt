/*
 * Publishes top-level wrappers under fixed JVM names. Each is a one-line forward to a single
 * method or static factory on a type from the an package, so callers can use descriptive names.
 */
package app.net.http

import an.c_2
import an.e0_2
import an.g0_2
import an.l_2
import an.m_2
import an.v_2
import an.w_2

import java.io.IOException

import javax.net.ssl.SSLSocket

@JvmName("addHeaderLine")
fun addHeaderLine(builder: v_2.a_2, line: String): v_2.a_2 = builder.f(line)

@JvmName("addHeader")
fun addHeader(builder: v_2.a_2, name: String, value: String): v_2.a_2 = builder.g(name, value)

@JvmName("applyConnectionSpec")
fun applyConnectionSpec(connectionSpec: l_2, sslSocket: SSLSocket, isFallback: Boolean) =
    connectionSpec.f(sslSocket, isFallback)

@JvmName("getCachedResponse")
fun getCachedResponse(cache: c_2, request: e0_2): g0_2? = cache.g(request)

@JvmName("cookieToString")
fun cookieToString(cookie: m_2, forObsoleteRfc2965: Boolean): String = cookie.y(forObsoleteRfc2965)

@JvmName("parseSetCookie")
@Throws(IOException::class)
fun parseSetCookie(currentTimeMillis: Long, url: w_2, setCookie: String): m_2? =
    m_2.f(currentTimeMillis, url, setCookie)
