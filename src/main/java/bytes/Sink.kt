/*
 * Accepts bytes from a Buffer, with flush, close and an okio Timeout.
 */
package bytes

import java.io.Closeable
import java.io.Flushable
import okio.Timeout

interface Sink : Closeable, Flushable {

    fun write(source: Buffer, byteCount: Long)

    override fun flush()

    fun timeout():Timeout

    override fun close()

}
