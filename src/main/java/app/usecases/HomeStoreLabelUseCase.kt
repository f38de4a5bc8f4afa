/*
 * Returns the home store label held in remote config as a string task.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.StringValueTask

internal class HomeStoreLabelUseCase(private val repository: RemoteConfigSource) : StringValueTask {
    override fun execute(): String {
        return repository.getHomeStoreLabel()
    }
}
