/*
 * Supplies the standard kotlinx dispatchers: Dispatchers.IO for blocking work and Dispatchers.Main
 * for the UI thread.
 */
package coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class CoroutineDispatchers : CoroutineContextProvider {
    override fun io(): CoroutineContext = Dispatchers.IO

    /**
     * Delegates to io(), so both methods return Dispatchers.IO, just as context() mirrors main().
     */
    override fun ioContext(): CoroutineContext = io()

    override fun main(): CoroutineContext = Dispatchers.Main

    override fun context(): CoroutineContext = main()
}
