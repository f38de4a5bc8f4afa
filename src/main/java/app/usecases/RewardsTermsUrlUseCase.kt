/*
 * Returns the rewards terms and conditions URL held in remote config each time execute runs.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.StringLookupTask

internal class RewardsTermsUrlUseCase(private val repository: RemoteConfigSource) : StringLookupTask {
    override fun execute(): String {
        return repository.getRewardsTermsAndConditionsUrl()
    }
}
