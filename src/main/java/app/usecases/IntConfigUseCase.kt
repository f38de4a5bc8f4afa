/*
 * Returns the number of days to show expired vouchers from remote config, converted with toInt.
 */
package app.usecases

import app.remoteconfig.RemoteConfigSource
import app.tasks.IntTask

internal class IntConfigUseCase(private val repository: RemoteConfigSource) : IntTask {
    override fun execute(): Int {
        return repository.getDaysToShowExpiredVouchers().toInt()
    }
}
