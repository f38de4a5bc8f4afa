/*
 * Returns the about-rewards text held in remote config each time execute runs.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.GetRewardsAboutTextUseCase

internal class GetRewardsAboutTextUseCaseImpl(private val repository: RemoteConfigSource) : GetRewardsAboutTextUseCase {
    override fun execute(): String {
        return repository.getAboutRewardsText()
    }
}
