package app.tasks

/**
 * Fetches data and returns the result as a flow.
 */
interface FlowFetcher {
    /**
     * Suspends to build the Flow; collecting its values is a separate step.
     */
    suspend fun fetch(): kotlinx.coroutines.flow.Flow<Result<Unit>>
}
