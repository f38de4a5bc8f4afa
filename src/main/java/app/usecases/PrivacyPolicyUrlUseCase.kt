/*
 * Returns the privacy policy URL held in remote config each time execute runs.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.StringProviderTask

internal class PrivacyPolicyUrlUseCase(private val repository: RemoteConfigSource) : StringProviderTask {
    override fun execute(): String {
        return repository.getPrivacyPolicyUrl()
    }
}
