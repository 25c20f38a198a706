/*
 * Per-socket TLS hooks for protocol selection and ALPN. The trust manager methods have defaults
 * that return null and false, so implementers need only the other four methods.
 */
package ssl

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

interface SocketAdapter {
    fun isSupported(sslSocket: SSLSocket): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun supportsAlpn(): Boolean

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    @Throws(IllegalAccessException::class)
    fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return null
    }

    fun supportsTrustManager(sslSocketFactory: SSLSocketFactory): Boolean {
        return false
    }
}
