/*
 * Turns the callback-based fetch-and-activate of remote config into a flow. The flow emits one
 * Result, either success or the callback's throwable, and then completes.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.FlowFetcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

internal class FetchRemoteConfigUseCaseImpl(private val repository: RemoteConfigSource) : FlowFetcher {
    override suspend fun fetch(): Flow<Result<Unit>> = callbackFlow {
        // send suspends, so each callback launches a coroutine in the flow's scope to emit and
        // then close.
        repository.fetchAndActivate(
            onSuccess = { launch { send(Result.success(Unit)); close() } },
            onFailure = { launch { send(Result.failure(it)); close() } }
        )
        // Keeps the flow open until a callback closes it; callbackFlow fails if its block returns
        // without this.
        awaitClose()
    }
}
