package app.tasks

import ke.q_2
import ke.z_2

/**
 * Fetches data and returns the result as a flow.
 */
interface FlowFetcher {
    /**
     * Suspends to build the Flow; collecting its values is a separate step.
     */
    suspend fun fetch(): kotlinx.coroutines.flow.Flow<q_2<z_2>>
}
