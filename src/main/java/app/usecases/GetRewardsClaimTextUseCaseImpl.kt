/*
 * Returns the claim-rewards text held in remote config each time execute runs.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.GetRewardsClaimTextUseCase

internal class GetRewardsClaimTextUseCaseImpl(private val repository: RemoteConfigSource) : GetRewardsClaimTextUseCase {
    override fun execute(): String {
        return repository.getClaimRewardsText()
    }
}
