/*
 * Returns the amount of beans held in remote config, converted with toInt.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.CountTask

internal class AmountOfBeansUseCase(private val repository: RemoteConfigSource) : CountTask {
    override fun execute(): Int {
        return repository.getAmountOfBeans().toInt()
    }
}
