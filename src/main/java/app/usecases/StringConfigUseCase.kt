/*
 * Returns the contact-us URL from remote config through a generic string task.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.StringTask

internal class StringConfigUseCase(private val repository: RemoteConfigSource) : StringTask {
    override fun execute(): String {
        return repository.getContactUsUrl()
    }
}
