/*
 * Returns the transaction history info text held in remote config each time execute runs.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.GetTransactionHistoryInfoTextUseCase

internal class GetTransactionHistoryInfoTextUseCaseImpl(private val repository: RemoteConfigSource) : GetTransactionHistoryInfoTextUseCase {
    override fun execute(): String {
        return repository.getHistoryInfoText()
    }
}
