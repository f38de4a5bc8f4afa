package app.http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/** Listener to be notified of HTTP/2 streams. */
interface Http2StreamListener {
    /**
     * Invoked when an incoming HTTP/2 stream sends a headers frame.
     *
     * @return true if the stream handled.
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /** Called when response headers have been received for an HTTP/2 stream. */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Invoked when a chunk of data has been received for an HTTP/2 stream.
     *
     * @return true if the stream handled.
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /** Called when an HTTP/2 stream has been reset. */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * NoOp reports every stream and chunk as handled, so callers never get false from it.
     */
    companion object Defaults {

        /** Accepts every stream and discards incoming data. */
        @JvmField
        val NoOp: Http2StreamListener = object : Http2StreamListener {
            override fun onRequestHeaders(
                streamId: Int,
                requestHeaders: List<Header>
            ): Boolean = true

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean
            ): Boolean = true

            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean
            ): Boolean {
                // Hands the whole byteCount to skip before returning true; nothing from the chunk
                // is kept.
                source.skip(byteCount.toLong())
                return true
            }

            // Resets are accepted silently, whatever the error code.
            override fun onReset(streamId: Int, errorCode: ErrorCode) { }
        }
    }
}
