/*
 * Defines per-TLS-provider socket operations: matching a socket to the provider, configuring ALPN
 * extensions, and reading the chosen protocol.
 */
package socketadapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

interface SocketAdapter {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun isSupported(): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    )
}
