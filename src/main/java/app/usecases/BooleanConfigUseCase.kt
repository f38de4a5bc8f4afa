/*
 * Exposes, as a boolean task, whether remote config enables the wallet close button.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.BooleanTask

internal class BooleanConfigUseCase(private val repository: RemoteConfigSource) : BooleanTask {
    override fun execute(): Boolean {
        return repository.isWalletCloseButtonEnabled()
    }
}
