/*
 * SocketAdapter that builds its real adapter from a Factory on the first matching socket and
 * forwards protocol calls to it. The delegate is created once, under a lock, and reused for every
 * later socket. The trust manager calls keep the interface defaults.
 */
package ssl

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class DelegatingSocketAdapter(private val socketAdapterFactory: Factory) : SocketAdapter {
    private var delegate: SocketAdapter? = null

    @Synchronized
    private fun resolveDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // Once set, the delegate is returned even for sockets the factory would not match. With no
        // match and no delegate, callers get null and do nothing.
        if (delegate == null && socketAdapterFactory.matches(sslSocket)) {
            delegate = socketAdapterFactory.create(sslSocket)
        }
        return delegate
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        // Asks only the factory; this does not create the delegate.
        return socketAdapterFactory.matches(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return resolveDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun supportsAlpn(): Boolean {
        // Reports ALPN support whatever the delegate is.
        return true
    }

    override fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return super.getTrustManager(sslSocketFactory)
    }

    override fun supportsTrustManager(sslSocketFactory: SSLSocketFactory): Boolean {
        return super.supportsTrustManager(sslSocketFactory)
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        resolveDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    interface Factory {
        fun matches(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
