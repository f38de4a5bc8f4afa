/*
 * Exposes a load result as LiveData, with retry, reset and lifecycle-bound observing.
 */
package viewstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleCoroutineScope

interface ResultController {
    val result: LiveData<LoadResult>
    fun retry()
    fun reset()
    fun observe(owner: LifecycleCoroutineScope, listenOnReset: Boolean)
}
