/*
 * Names the coroutine contexts for blocking input-output work and for the main thread behind one
 * interface, so another implementation can supply different ones.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

interface CoroutineContextProvider {
    fun io(): CoroutineContext

    fun ioContext(): CoroutineContext

    fun main(): CoroutineContext

    fun context(): CoroutineContext
}
