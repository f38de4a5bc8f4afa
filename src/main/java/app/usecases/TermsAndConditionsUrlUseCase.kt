/*
 * Returns the terms and conditions URL held in remote config each time execute runs.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.StringReaderTask

internal class TermsAndConditionsUrlUseCase(private val repository: RemoteConfigSource) : StringReaderTask {
    override fun execute(): String {
        return repository.getTermsAndConditionsUrl()
    }
}
