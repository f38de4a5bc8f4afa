/*
 * Wraps a factory so the real adapter is made on the first matching socket that is configured or
 * queried, then reused. Before that, calls on non-matching sockets do nothing and return null.
 */
package socketadapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class LazySocketAdapter(private val socketAdapterFactory: Factory) :
    SocketAdapter {

    private var delegate: SocketAdapter? = null

    /**
     * Synchronized so concurrent first calls create at most one delegate.
     */
    @Synchronized
    private fun initDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.create(sslSocket)
        }

        // Once set, the delegate is returned for any socket, matching or not.
        return delegate
    }

    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }

    override fun matchesSocket(sslSocket: SSLSocket) =
        socketAdapterFactory.matchesSocket(sslSocket)

    override fun isSupported(): Boolean = true
    override fun getSelectedProtocol(sslSocket: SSLSocket) =
        initDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        initDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

}
